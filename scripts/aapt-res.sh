#!/usr/bin/env bash
# app, phase generate-sources. Compiles src/main/res plus every AAR's res/ (unpacked by
# android-libs) with Debian's aapt into target/aapt/resources.ap_, writes the app's R.java
# (aapt -J), one R.java per AAR package holding that AAR's symbols (gen-lib-r.py) and one per
# own package that the built code (target/filtered-src) uses as R (gen-module-r.py), and
# points Robolectric at the APK through com/android/tools/test_config.properties.
#   $1 = app module dir, $2 = android-libs/target/aar, $3 = the project's src/main (manifest, res/)
set -euo pipefail
BASE=$1; AARS=$2; MAIN=$3; T=$BASE/target
SCRIPTS=$(cd "$(dirname "$0")" && pwd)
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$MAIN/AndroidManifest.xml
R_OUT=$T/generated-sources/r
APK=$T/aapt/resources.ap_
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
t0=$(date +%s%N)

# aapt 10 links against framework-res of API 29 and knows no aapt2 syntax: aapt1-compat.py
# rewrites a copy of each AAR's res/ (cached in target/aapt/libres)
res_args=(-S "$MAIN/res")
for d in "$AARS"/*/; do
  [ -d "$d/res" ] || continue
  n=$(basename "$d"); fixed=$T/aapt/libres/$n
  # the Support Library 28 AARs (older code) define the same attrs as their AndroidX
  # successors with other formats, which aapt refuses: their res/ stays out (classes stay on the
  # class path; the older code's own R comes from src/main/res)
  case $n in com.android.support.*) continue;; esac
  [ -d "$fixed" ] || python3 "$SCRIPTS/aapt1-compat.py" "$d/res" "$fixed"
  [ -n "$(ls -A "$fixed")" ] && res_args+=(-S "$fixed")
done
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
rm -rf "$R_OUT"; mkdir -p "$R_OUT" "$T/aapt"
# -S order = priority: the app's res first, then the AARs
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" "${res_args[@]}" \
  -J "$R_OUT" --output-text-symbols "$T/aapt" -F "$APK" > "$T/aapt/aapt.log" 2>&1 || { cat "$T/aapt/aapt.log" >&2; exit 1; }
python3 "$SCRIPTS/gen-lib-r.py" "$T/aapt/R.txt" "$R_OUT" "$AARS"/*/
python3 "$SCRIPTS/gen-module-r.py" "$T/aapt/R.txt" "$R_OUT" "$T/filtered-src" "$MAIN/java"
echo "[aapt-res] $(find "$R_OUT" -name R.java | wc -l) R.java ($(du -sh "$R_OUT" | cut -f1)), $(du -k "$APK" | cut -f1) KiB resource APK ($(( ($(date +%s%N) - t0) / 1000000 )) ms)"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$APK
android_merged_manifest=$MANIFEST
android_custom_package=$app_pkg
PROPS
