#!/usr/bin/env bash
# Compile + link the app's and every unpacked AAR's resources with aapt2 against framework-res.apk,
# generate R.java for the app package and each library package, and write Robolectric's
# com/android/tools/test_config.properties.
# usage: android-res.sh BASEDIR BUILDDIR APP_PACKAGE FRAMEWORK_RES_APK
set -euo pipefail
BASE=$1; BUILD=$2; PKG=$3; FW=$4; EXTRA_PKGS=${5:-}
AARS=$BUILD/aars                # unpacked from target/aar-files (maven-dependency-plugin:copy-dependencies)
OUT=$BUILD/android
MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
stamp=$OUT/.inputs
mkdir -p "$OUT"
# skip when nothing changed (manifest, res, aars, this script)
sig=$( { echo "$*"; find "$RES" "$MANIFEST" "$BUILD/aar-files" "$(dirname "$0")" -type f -printf '%P %s %T@\n' 2>/dev/null || true; } | sort | md5sum)
if [[ -f $stamp && "$(cat "$stamp")" == "$sig" && -f $OUT/resources.apk ]]; then
  echo "android-res: up to date"; exit 0
fi
rm -rf "$OUT"; mkdir -p "$OUT/compiled" "$OUT/gen" "$OUT/filtered" "$OUT/robolectric/com/android/tools"

# --- unpack each AAR; its classes.jar (+ libs/*.jar) go into target/classes --------------------
CLASSES=$BUILD/classes
mkdir -p "$CLASSES"
rm -rf "$AARS"
while IFS= read -r aar; do
  rel=${aar#$BUILD/aar-files/}; dir=$AARS/${rel%.aar}
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir" 'classes.jar' 'libs/*.jar' 'res/*' 'assets/*' AndroidManifest.xml R.txt 2>/dev/null || true
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    # skip javadoc/sources jars (agora ships libs/agora-rtc-sdk-javadoc.jar); unzip rc 1 = warning (e.g. an empty classes.jar, agora), 11 = nothing matched
    if [[ -f $j && $j != *-javadoc.jar && $j != *-sources.jar ]]; then
      unzip -q -o "$j" -d "$CLASSES" -x module-info.class 'META-INF/versions/*' META-INF/MANIFEST.MF 2>/dev/null || { rc=$?; (( rc == 1 || rc == 11 )); }
    fi
  done
done < <(find "$BUILD/aar-files" -name '*.aar' | sort)

# --- compile every AAR's res (overlay order: alphabetical, the app last) ---------------------------
libs=(); pkgs=(); lib_assets=()
while IFS= read -r man; do
  dir=$(dirname "$man")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$man" | head -1)
  name=$(echo "${dir#$AARS/}" | tr '/' '_')
  # com.android.support 28 res clash with androidx (attr formats, e.g. buttonGravity); a real build would
  # jetify them away. Their classes and R (ids from R.txt, 0 where not linked) are kept.
  if [[ $dir == $AARS/com/android/support/* ]]; then :
  elif [[ -d $dir/res ]] && [[ -n $(find "$dir/res" -type f | head -1) ]]; then
    perl "$(dirname "$0")/res-filter.pl" "$dir/res" "$OUT/filtered/$name"
    aapt2 compile --dir "$OUT/filtered/$name" -o "$OUT/compiled/$name.zip"
    libs+=("$OUT/compiled/$name.zip")
  fi
  [[ -d $dir/assets ]] && lib_assets+=(-A "$dir/assets")
  # a library needs an R class if its R.txt is non-empty
  if [[ -n $pkg && -s $dir/R.txt ]]; then pkgs+=("$pkg=$dir/R.txt"); fi
done < <(find "$AARS" -name AndroidManifest.xml | sort)

if [[ -d $RES ]]; then aapt2 compile --dir "$RES" -o "$OUT/compiled/app.zip"; fi

args=(link -I "$FW" --manifest "$MANIFEST" --auto-add-overlay
      --output-text-symbols "$OUT/R.txt" -o "$OUT/resources.apk")
[[ -d $ASSETS ]] && args+=(-A "$ASSETS")
args+=("${lib_assets[@]}")
for z in "${libs[@]}"; do args+=(-R "$z"); done
[[ -f $OUT/compiled/app.zip ]] && args+=(-R "$OUT/compiled/app.zip")   # app last: overrides libraries
aapt2 "${args[@]}"

# R.java: app package = all symbols, each library package = its own R.txt symbols, final ids;
# compiled here straight into target/classes so that kotlinc/javac only read them as classes
perl "$(dirname "$0")/gen-r.pl" "$OUT/R.txt" "$OUT/gen" "$PKG${EXTRA_PKGS:+,$EXTRA_PKGS}" "${pkgs[@]}" 2> "$OUT/gen-r.log"
find "$OUT/gen" -name R.java > "$OUT/r-sources.txt"
"${JAVAC:-javac}" --release 17 -nowarn -encoding UTF-8 -d "$CLASSES" @"$OUT/r-sources.txt"

# merged resources dir for Robolectric (only used for legacy mode / manifest parsing)
mkdir -p "$OUT/merged-res" "$OUT/assets"
cat > "$OUT/robolectric/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_merged_resources=$OUT/merged-res
android_merged_assets=$( [[ -d $ASSETS ]] && echo "$ASSETS" || echo "$OUT/assets")
android_resource_apk=$OUT/resources.apk
android_custom_package=$PKG
EOF
echo "$sig" > "$stamp"
echo "android-res: ${#libs[@]} libraries with res linked"
