#!/usr/bin/env bash
# Turns unpacked AARs into something a plain Maven build can use:
#  - AAR classes.jar (+ libs/*.jar) -> target/classes (main) / target/test-classes (test-scope AARs)
#  - aapt (v1, Debian) compiles app res + all AAR res/ -> target/resources.ap_ and R.java for the app
#    package plus every library package (--extra-packages)
#  - writes com/android/tools/test_config.properties so Robolectric finds the apk + manifest
set -euo pipefail
BASE=$1; T=$2; FRAMEWORK_RES=$3
# explode each copied .aar into a directory of the same name (minus .aar)
for a in "$T"/aars/*/*.aar; do
  [ -f "$a" ] || continue
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  # aapt v1 compatibility of aapt2-era values: <id name=.../> and format= on android: attrs
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name=#<item type="id" name=#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    # aapt v1 rejects forward @id/ references (aapt2 allows them): make them @+id/
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
done
# AARs whose res/ must not be linked (classes only): support-compat only serves graphview's
# android.support.v4 classes; its attrs clash with androidx.core's
SKIP_RES_RE='/support-compat-[^/]*/$'
AARS=$T/aars/main
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
unpack_classes() { # dir-of-aars dest
  for d in "$1"/*/; do
    [ -d "$d" ] || continue
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qqo "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
    done
  done; return 0
}
unpack_classes "$AARS" "$T/classes"
unpack_classes "$T/aars/test" "$T/test-classes"

RES_ARGS=(-S "$BASE/src/main/res"); PKGS=()
for d in "$AARS"/*/; do
  [[ "$d" =~ $SKIP_RES_RE ]] && continue
  [ -d "${d}res" ] && RES_ARGS+=(-S "${d}res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
rm -f "$T/resources.ap_"
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" \
  -I "$FRAMEWORK_RES" -J "$T/generated-sources/r" --extra-packages "$EXTRA" \
  --output-text-symbols "$T" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_resource_apk=$T/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=com.renviria.metalscanner
EOP
