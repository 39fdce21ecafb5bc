[{"msg":"Sure game for Desawar","mob":"9876543210"},
 {"msg":"Weekly pass for all games","mob":"9123456780"}]
