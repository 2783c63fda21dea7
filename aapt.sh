#!/bin/bash
# Makes R and target/res.apk, and unpacks the AARs' classes.
set -e
mkdir -p target/r target/aar
res=() pkgs=
for aar; do
  d=target/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs=$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
done
# aapt 1 rejects <id name="x"/> and a format on android: attrs.
find target/aar -path '*/res/values*' -name '*.xml' -exec sed -i -e 's/<id name=\("[^"]*"\)\/>/<item type="id" name=\1\/>/g' \
  -e 's/<attr format="[^"]*" \(name="android:\)/<attr \1/g' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/r -F target/res.apk --extra-packages "${pkgs#:}"
javac -nowarn -d target/classes $(find target/r -name R.java)
