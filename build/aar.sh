#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved: classes onto the class path, resources into one aapt run
# that writes R for the app and each library, and the resource APK that Robolectric loads.
set -euo pipefail
t=target; rm -rf $t/aar-x $t/generated-sources/r $t/classes; mkdir -p $t/aar-x $t/classes $t/generated-sources/r
res=(); pkgs=()
for a in $t/aars/*.aar; do
  n=$(basename "$a" .aar); d=$t/aar-x/$n; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d $t/classes; fi; done
  [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E -e 's#<attr name="android:lStar"( /|/)>#<attr name="lStar" format="float"/>#g' -e 's#<id name="([^"]*)"( /|/)>#<item type="id" name="\1"/>#g' {} +
  [ -d "$d/res" ] && python3 build/aapt1.py "$d/res"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2); pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
# aapt 1 has no navigation resource type: the graphs go in as xml, and R.navigation names them.
rm -rf $t/res && cp -r src/main/res $t/res && mkdir -p $t/res/xml && nav=()
for f in $t/res/navigation/*.xml; do [ -f "$f" ] && mv "$f" $t/res/xml/ && nav+=("$(basename "$f" .xml)"); done; rm -rf $t/res/navigation
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S $t/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$extra"
find $t/generated-sources/r -name R.java -exec sed -i -E 's#public static (final )?int ([A-Za-z_]*)_lStar *= *([^;]*);#&\n        public static int \2_android_lStar=\3;#' {} +
r=$t/generated-sources/r/com/dorterel/transfer/R.java; cls="    public static final class navigation {"
for n in "${nav[@]}"; do cls+=" public static int $n = xml.$n;"; done
sed -i "\$d" $r && printf '%s }\n}\n' "$cls" >> $r
mkdir -p $t/classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.dorterel.transfer\n' "$PWD/$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $t/classes/com/android/tools/test_config.properties
