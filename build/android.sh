#!/usr/bin/env bash
# Prepares the Android side of the Maven build (run by the pom in generate-sources):
# copies src/main/java without the files not yet in the build, unpacks the AARs onto the class path,
# has Debian's aapt make R and the resource package, and writes Robolectric's test_config.properties.
# Argument: the target folder; $NOT_BUILT lists the paths (under src/main/java) that stay out of the build.
set -euo pipefail
cd "$(dirname "$0")/.."
target=$1
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$target/src-main"
cp -r src/main/java "$target/src-main"
for f in ${NOT_BUILT:-}; do rm -f "$target/src-main/$f"; done

mkdir -p "$target/aar" "$target/classes"
res=()
packages=(androidx.databinding.library adlib resources m3 com.ironsource.sdk.mediation com.appsflyer com.appsflyer.adrevenue)
for aar in "$target"/aars/*.aar; do
  dir="$target/aar/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"; done
    rm -rf "$dir"/res/values-v31
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' {} + 2>/dev/null || true
  fi
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$framework" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.bratatro.plantdetect.plantidentifier
PROPS
