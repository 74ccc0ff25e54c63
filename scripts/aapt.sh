#!/usr/bin/env bash
# Makes R and the resource package with Debian's aapt, from src/main/res and the AARs' res,
# and puts the AARs' classes on the class path (main AARs into target/classes, test AARs into
# target/test-classes). Run by Maven in generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ] || ! command -v unzip >/dev/null; then
  apt-get update -qq && apt-get install -y --no-upgrade aapt android-framework-res unzip >/dev/null
fi
T=target
rm -rf "$T/aar-res" "$T/generated-sources/aapt"
mkdir -p "$T/aar-res" "$T/generated-sources/aapt" "$T/android" "$T/classes" "$T/test-classes"
# galdaza.com.lib (CustomTextView) reads its styleable from an R of its own package.
resdirs=() packages=(galdaza.com.lib)
for kind in main test; do
  for aar in "$T/aars/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$T/aar-res/$name"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    out="$T/classes"; [ "$kind" = test ] && out="$T/test-classes"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out" -x 'META-INF/*'
    if [ "$kind" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      resdirs+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done
# copy-dependencies never deletes: drop the copies so a changed version leaves no stale AAR.
rm -rf "$T/aars"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${resdirs[@]}" ${extra:+--extra-packages "$extra"} -A src/main/assets \
  -J "$T/generated-sources/aapt" -F "$T/android/resources.ap_"
