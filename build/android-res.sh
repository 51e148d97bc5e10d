#!/usr/bin/env bash
# Build step (run by Maven at generate-sources): unpacks the AndroidX/Material AARs that Maven
# copied to target/aar, links the app's and the libraries' resources with Debian's aapt into R
# classes and target/resources.ap_, and tells Robolectric where the app's manifest and resources are.
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
t=$top/target
fw=/usr/share/android-framework-res/framework-res.apk
if [ ! -x /usr/bin/aapt ] || [ ! -f "$fw" ]; then
  echo "Debian's aapt and framework-res.apk are needed: apt-get install aapt android-framework-res" >&2
  exit 1
fi
rm -rf "$t/aar/x" "$t/generated-sources/r"
mkdir -p "$t/aar/x" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"

res=() pkgs=()
for aar in "$t"/aar/test/*.aar; do
  n=$(basename "$aar" .aar) d=$t/aar/x/$n
  mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  if [ -f "$t/aar/main/$n.aar" ]; then out=$t/classes; else out=$t/test-classes; fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/*'
  done
  [ "$out" = "$t/classes" ] || continue
  if [ -d "$d/res" ]; then
    # aapt v1 knows neither the newest resource folders nor some aapt2-only syntax.
    for r in "$d"/res/*-v[0-9]*; do
      v=${r##*-v}
      if [ -e "$r" ] && [ "${v%%[!0-9]*}" -ge 30 ]; then rm -rf "$r"; fi
    done
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]*)"[[:space:]]*></id>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done

aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${res[@]}" \
  -I "$fw" -J "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.welroro.retailer
PROPS
