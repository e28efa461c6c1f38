#!/usr/bin/env bash
# Unpacks every AAR that maven-dependency-plugin copied to target/aar, links src/main/res with
# their res/ by Debian's aapt, writes R for the app and for each library package, puts each AAR's classes on
# the class path (main or test) and tells Robolectric where the linked resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
TEST_ONLY=" androidx.test.monitor androidx.tracing.tracing androidx.test.espresso.espresso-idling-resource "
rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

res=(-S src/main/res)
for aar in "$T"/aar/*.aar; do
  dir="${aar%.aar}"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  fi
done
pkgs=()
for dir in "$T"/aar/*/; do
  name=$(basename "$dir")
  out="$T/classes"
  [[ "$TEST_ONLY" == *" $name "* ]] && out="$T/test-classes"
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    [ ! -f "$jar" ] || unzip -qo "$jar" -d "$out"
  done
  [[ "$TEST_ONLY" == *" $name "* ]] && continue
  # androidx repeats the support library's resources: its R takes them from there
  if [[ "$name" != androidx.* ]] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done

extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${res[@]}" \
  --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/app.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$(cd "$T" && pwd)/app.ap_
android_custom_package=com.evsavel.partshelper
PROPS
