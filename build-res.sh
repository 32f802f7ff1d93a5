#!/usr/bin/env bash
# Run by Maven: unpacks the AARs copied into target/aar (classes into target/classes), then
# Debian's aapt makes R.java and target/resources.ap_ from the app's res/ and theirs.
set -e
cd "$(dirname "$0")"
res=(-S src/main/res)
pkgs=
for aar in target/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
  fi
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/resources.ap_ ${pkgs:+--extra-packages "${pkgs#:}"}
