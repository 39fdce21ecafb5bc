#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (target/aars.txt), packages the app's and their resources
# with Debian's aapt into target/app.apk for Robolectric, compiles the libraries' R classes, and
# makes the stub data server's certificate ($1) for the host names in stubs/hosts.
set -e
t=target; rm -rf $t/aar; mkdir -p $t/aar $t/r $t/classes
res=(-S src/main/res); pkgs=()
for a in $(tr ':' ' ' < $t/aars.txt); do
  d=$t/aar/$(basename "$a" .aar); unzip -qo "$a" -d "$d"
  unzip -qo "$d/classes.jar" -d $t/classes -x 'META-INF/*'
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
  [ "$p" != androidx.core ] && pkgs+=("$p")
done
aapt package -f -m --auto-add-overlay --ignore-assets '!*-v31' -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/app.apk -J $t/r \
  --custom-package androidx.core --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
javac -nowarn --release 17 -d $t/classes $(find $t/r -name R.java)
[ -f "$1" ] || keytool -genkeypair -keystore "$1" -storetype PKCS12 -storepass stubpass -alias stub \
  -keyalg RSA -validity 3650 -dname CN=stub -ext san=$(sed 's/^[^ ]* //; s/ /,dns:/g; s/^/dns:/' stubs/hosts)
