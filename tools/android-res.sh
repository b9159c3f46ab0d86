#!/usr/bin/env bash
# Run by maven-antrun-plugin in generate-sources, after the AARs were copied to <build>/aar-files/.
# 1 explode AARs  2 framework-ext.apk: API 30-35 public attrs (android:lStar...) missing from
# Debian's API-29 framework-res.apk  3 aapt2: R.java for app + every AAR package, resources.ap_
# 4 Robolectric's test_config.properties.  usage: <basedir> <builddir> <java.home> <android-all.jar> [extra R packages, colon-separated]
set -euo pipefail
export LC_ALL=C
BASE=$1 OUT=$2 JHOME=$3 ANDROID_ALL=$4 APP_EXTRA=${5:-}
AAPT2=${AAPT2:-aapt2}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$OUT/generated-sources/r
WORK=$OUT/android
APK=$WORK/resources.ap_
CFG=$OUT/test-classes/com/android/tools/test_config.properties

command -v "$AAPT2" >/dev/null || { echo "android-res.sh: $AAPT2 missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-res.sh: $FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
[ -f "$ANDROID_ALL" ] || { echo "android-res.sh: $ANDROID_ALL missing" >&2; exit 1; }

rm -rf "$GEN" "$OUT/aars" "$WORK/flat" "$WORK/resources.ap_"
mkdir -p "$GEN" "$WORK/flat" "$(dirname "$CFG")"

# 1. explode AARs; test-scope ones only when not already in main
for scope in main test; do
  mkdir -p "$OUT/aars/$scope"
  for f in "$OUT/aar-files/$scope"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar)
    if [ "$scope" = test ] && [ -e "$OUT/aar-files/main/$n.aar" ]; then continue; fi
    mkdir -p "$OUT/aars/$scope/$n"
    (cd "$OUT/aars/$scope/$n" && "$JHOME/bin/jar" xf "$f")
  done
done

# 2. framework extension (cached: depends only on the two inputs)
EXT=$WORK/framework-ext.apk
if [ ! -f "$EXT" ] || [ "$EXT" -ot "$ANDROID_ALL" ] || [ "$EXT" -ot "$FRAMEWORK" ]; then
  rm -rf "$WORK/ext" && mkdir -p "$WORK/ext/res/values"
  "$AAPT2" dump resources "$FRAMEWORK" | sed -n 's/.* attr\/\([A-Za-z0-9_]*\) .*/\1/p' | sort -u > "$WORK/ext/have.txt"
  "$JHOME/bin/javap" -constants -cp "$ANDROID_ALL" 'android.R$attr' \
    | sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \([0-9]*\);.*/\1 \2/p' | sort -k1,1 > "$WORK/ext/all.txt"
  {
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    join -v1 "$WORK/ext/all.txt" "$WORK/ext/have.txt" | while read -r name id; do
      printf '  <attr name="%s"/>\n  <public type="attr" name="%s" id="0x%08x"/>\n' "$name" "$name" "$id"
    done
    echo '</resources>'
  } > "$WORK/ext/res/values/public.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$WORK/ext/AndroidManifest.xml"
  "$AAPT2" compile --dir "$WORK/ext/res" -o "$WORK/ext/ext.zip"
  "$AAPT2" link -x --manifest "$WORK/ext/AndroidManifest.xml" -o "$EXT" "$WORK/ext/ext.zip"
fi

# 3. compile every res dir, link app + libraries
pkg_of() { { grep -oE '(^|[[:space:]])package="[^"]*"' "$1" || true; } | sed -n '1s/.*package="\([^"]*\)"/\1/p'; }
APP_PKG=$(pkg_of "$MANIFEST")
OVERLAYS=()
PKGS=()
ASSETS=()
if [ -d "$BASE/src/main/assets" ]; then ASSETS+=(-A "$BASE/src/main/assets"); fi
for d in "$OUT"/aars/main/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  has_res=0
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    has_res=1
    "$AAPT2" compile --dir "$d/res" -o "$WORK/flat/$(basename "$d").zip"
    OVERLAYS+=(-R "$WORK/flat/$(basename "$d").zip")
  fi
  if [ -d "$d/assets" ]; then ASSETS+=(-A "$d/assets"); fi
  # an AAR with a non-empty R.txt needs its own R class even when it has no res/ of its own
  if [ $has_res = 1 ] || [ -s "$d/R.txt" ]; then
    p=$(pkg_of "$d/AndroidManifest.xml")
    if [ -n "$p" ] && [ "$p" != "$APP_PKG" ]; then PKGS+=("$p"); fi
  fi
done
"$AAPT2" compile --dir "$BASE/src/main/res" -o "$WORK/flat/app.zip"
EXTRA=()
if [ -n "$APP_EXTRA" ]; then PKGS+=(${APP_EXTRA//:/ }); fi
if [ ${#PKGS[@]} -gt 0 ]; then EXTRA=(--extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)"); fi

# libraries as overlays, the app's own resources last so they win
"$AAPT2" link -o "$APK" --manifest "$MANIFEST" \
  -I "$FRAMEWORK" -I "$EXT" \
  --auto-add-overlay "${OVERLAYS[@]}" -R "$WORK/flat/app.zip" "${ASSETS[@]}" \
  --java "$GEN" "${EXTRA[@]}"

# 4. Robolectric's build-system API (binary resources mode reads android_resource_apk)
cat > "$CFG" <<CFGEOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PKG
CFGEOF
echo "android-res.sh: R for $APP_PKG + ${#PKGS[@]} library packages, $(( ${#OVERLAYS[@]} / 2 )) AAR res dirs -> $APK"
