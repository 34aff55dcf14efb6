#!/usr/bin/env bash
# android-res.sh <basedir> <build-dir> <app-package>; needs aapt, android-framework-res (apt) and unzip
set -euo pipefail; shopt -s inherit_errexit
base=$(cd "$1" && pwd); build=$2; app_pkg=$3
aapt=${AAPT:-/usr/bin/aapt}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$base/src/main/AndroidManifest.xml
gen=$build/generated-sources/r; out=$build/android; stamp=$out/.stamp
props=$build/test-classes/com/android/tools/test_config.properties
for f in "$aapt" "$framework"; do
  [ -e "$f" ] || { echo "android-res.sh: $f missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
done
inputs=("$manifest" "$build/aar/main.list" "$build/aar/test.list" "${BASH_SOURCE[0]}")
for d in res assets; do [ -d "$base/src/main/$d" ] && inputs+=("$base/src/main/$d"); done
if [ -f "$stamp" ] && [ -d "$gen" ] && [ -f "$props" ] && [ -f "$build/classes/.aar-classes" ] \
   && [ -z "$(find "${inputs[@]}" -newer "$stamp" -print -quit)" ]; then
  echo "android-res.sh: up to date"; exit 0
fi
# 1. unzip each AAR into <build>/aar/{main,test}/NN-name (numbered: android.arch.core:runtime and
#    android.arch.lifecycle:runtime are both runtime-1.1.1), its classes.jar into the classes dir
unpack() { # <list file> <unzip dir> <classes dir>; prints the unzip dirs
  local i=0 aar dest
  rm -rf "$2"; mkdir -p "$2" "$3"
  [ -s "$1" ] || return 0
  for aar in $(tr ':' '\n' < "$1" | sort); do
    i=$((i + 1)); dest=$2/$(printf '%02d' $i)-$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dest"
    [ -f "$dest/classes.jar" ] && unzip -q -o "$dest/classes.jar" -d "$3"
    echo "$dest"
  done
}
main_aars=$(unpack "$build/aar/main.list" "$build/aar/main" "$build/classes")
unpack "$build/aar/test.list" "$build/aar/test" "$build/test-classes" > /dev/null
touch "$build/classes/.aar-classes"
# 2. aapt: app res first (the first -S wins), then each AAR's res as an overlay
res_args=(); [ -d "$base/src/main/res" ] && res_args=(-S "$base/src/main/res")
extra=()
for d in $main_aars; do
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then res_args+=(-S "$d/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # a library needs its own R class only if its code reads it (grep -c, not -q: grep -q stops at the first
  # match, unzip then dies of SIGPIPE and pipefail makes the test fail)
  if [ -n "$pkg" ] && [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -acF "${pkg//.//}/R\$" > /dev/null; then
    extra+=("$pkg")
  fi
done
asset_args=(); [ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")
extra_csv=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)
rm -rf "$gen"; mkdir -p "$gen" "$out"
set -x
"$aapt" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" "${res_args[@]}" "${asset_args[@]}" -I "$framework" \
  --custom-package "$app_pkg" ${extra_csv:+--extra-packages "$extra_csv"} \
  -J "$gen" --output-text-symbols "$out" -F "$out/resources.ap_"
{ set +x; } 2>/dev/null
# 3. Robolectric's build-system API (binary resources mode, the default)
mkdir -p "$(dirname "$props")"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$manifest" "$out/resources.ap_" "$app_pkg" > "$props"
touch "$stamp"
