#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (classes onto the class path, res/ and assets/ for aapt)
# and runs Debian's aapt once to make R for the app and every library, and the resource
# package that Robolectric loads.  Called by pom.xml in generate-sources.
set -euo pipefail
target="$1"
framework=/usr/share/android-framework-res/framework-res.apk
unpacked="$target/aar"
mkdir -p "$unpacked" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
assets="$target/merged-assets"
rm -rf "$assets"; mkdir -p "$assets"
res_args=() packages=()
unpack() { # $1 aar, $2 classes folder
  local dir="$unpacked/$(basename "$1" .aar)"
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$1" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"; done
  echo "$dir"
}
for aar in "$target"/aars/main/*.aar; do
  dir=$(unpack "$aar" "$target/classes")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$assets/"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
for aar in "$target"/aars/test/*.aar; do
  [ -f "$target/aars/main/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes" > /dev/null
done
[ -d src/main/assets ] && cp -r src/main/assets/. "$assets/"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A "$assets" \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"
