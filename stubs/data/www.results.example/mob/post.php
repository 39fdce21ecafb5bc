[{"id":"101","comment":"Good luck today","forum":"main","un":"ravi","time":"10:02","ip":"127.0.0.1"},
 {"id":"102","comment":"Charts updated","forum":"main","un":"asha","time":"10:15","ip":"127.0.0.1"}]
