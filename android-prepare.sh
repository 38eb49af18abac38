#!/bin/sh
# Maven can't use AARs directly. Run by exec-maven-plugin (generate-sources) from the project dir,
# after maven-dependency-plugin listed every AAR dependency (paths in the local repo) in $T/aars.txt:
#  - unzips each AAR to $T/aar/<name>/ and its classes.jar + libs/*.jar into $T/classes
#    (the output dir is on javac's, kotlinc's and surefire's classpath);
#  - runs aapt on src/main/res + every AAR's res/ -> R.java for the app and for each AAR package
#    ($T/generated-sources/r) and the resource APK $T/resources.ap_;
#  - writes com/android/tools/test_config.properties so Robolectric loads that APK.
set -eu
T=${1:-target}
FW=/usr/share/android-framework-res/framework-res.apk   # Debian: android-framework-res (API 29)
MANIFEST=src/main/AndroidManifest.xml
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }

rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
RES="-S src/main/res" ASSETS="" PKGS=""
if [ -d src/main/assets ]; then ASSETS="-A src/main/assets"; fi
for aar in $(tr ':' ' ' < "$T/aars.txt"); do
  d="$T/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$d"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then RES="$RES -S $d/res"; fi
  if [ -n "$(ls -A "$d/assets" 2>/dev/null)" ]; then ASSETS="$ASSETS -A $d/assets"; fi
  if [ -s "$d/R.txt" ]; then PKGS="$PKGS $(pkg_of "$d/AndroidManifest.xml")"; fi
done
find "$T/classes" -name module-info.class -delete   # else surefire switches to the module path
# aapt v1 can't read two things that AGP/aapt2-built AARs contain: <id name=".."/> and a format on android: attrs
find "$T/aar" -path '*/res/values*' -name '*.xml' -exec sed -i -e 's#<id name=#<item type="id" name=#g' -e 's#</id>#</item>#g' \
  -e '/<attr [^>]*name="android:/s# format="[^"]*"##' {} +
PKGS=$(echo $PKGS | tr ' ' '\n' | sort -u | paste -sd: -)

# On a clash the first -S wins: app res, then the AARs in Maven's dependency order
aapt package -f -m --auto-add-overlay -M "$MANIFEST" $RES $ASSETS -I "$FW" \
  -J "$T/generated-sources/r" ${PKGS:+--extra-packages "$PKGS"} -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_custom_package=$(pkg_of "$MANIFEST")
EOF
