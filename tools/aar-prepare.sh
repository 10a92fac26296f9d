#!/usr/bin/env bash
# Makes the AAR dependencies usable by a plain JVM build (kotlinc, javac, Robolectric).
# Run by Maven (exec-maven-plugin, phase generate-sources) right after maven-dependency-plugin
# copied the AARs to target/aar/main and target/aar/test.  Usage: aar-prepare.sh APP_PACKAGE
#  - src/main/java less the files named in tools/exclude.txt -> target/src-main (the build's sources)
#  - classes.jar (+ libs/*.jar) of each AAR -> target/classes (main) or target/test-classes (test)
#  - app res + every AAR's res -> target/app.ap_ (aapt 1), library R classes -> target/classes
#  - checks the hand-written app R.java against the ids aapt assigned (res/values/public.xml)
#  - target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
cd "$(dirname "$0")/.."
APP_PKG=$1
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FW" ] || {
  echo "aar-prepare: needs Debian's aapt and $FW: apt-get install -y aapt android-framework-res" >&2; exit 1; }
T=$PWD/target
X=$T/aar/x
rm -rf "$X" "$T/aar/r" "$T/src-main"
mkdir -p "$X" "$T/aar/r" "$T/classes" "$T/test-classes"

# The exclusion list: one path (relative to src/main/java) or shell pattern a line, # starts a comment.
cp -r src/main/java "$T/src-main"
sed 's/#.*//' tools/exclude.txt | while read -r f; do
  if [ -n "$f" ]; then (cd "$T/src-main" && rm -f -- $f); fi
done
# kotlinc finds a Java class by its package's folder: put the Java files whose folder is named
# otherwise (View/ holds package "view") in the folder of their package.
find "$T/src-main" -name '*.java' | while read -r f; do
  pkg=$(sed -n 's/^package \(.*\);.*/\1/p' "$f" | head -1)
  dir=$T/src-main/${pkg//.//}
  if [ "$(dirname "$f")" != "$dir" ]; then mkdir -p "$dir" && mv "$f" "$dir/"; fi
done

res=() pkgs=()
for scope in main test; do
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  for aar in "$T/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d=$X/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -q -o "$j" -d "$out"    # keeps META-INF/*.kotlin_module: kotlinc needs them
    done
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
    if [ -d "$d/res" ]; then
      # aapt 1 knows neither aapt2's <id name="x"/> shorthand nor android:lStar (API 31;
      # Debian's framework-res.apk is API 29): rewrite the one, drop the other
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
        -e '/<attr name="android:lStar" *\/>/d' {} +
      res+=(-S "$d/res")
    fi
  done
done

# One resource table for app + libraries (app res first: it wins), R.java for every library package.
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v -x "$APP_PKG" | paste -sd: -)
aapt package -f --auto-add-overlay --no-crunch \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I "$FW" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) \
  -F "$T/app.ap_" -m -J "$T/aar/r" --extra-packages "$extra"

# The app's own R.java is hand-written (fixed ids, pinned by res/values/public.xml): check it, drop aapt's.
ids() { awk '/static final class/ { c = $0; sub(/.*class +/, "", c); sub(/[ {].*/, "", c) }
             /static (final )?int [A-Za-z0-9_]+ *= *0x/ { l = $0; gsub(/ /, "", l); sub(/.*int/, "", l); sub(/;.*/, "", l); print c "." tolower(l) }' "$1" | sort; }
appR=${APP_PKG//.//}/R.java
wrong=$(comm -23 <(ids "src/main/java/$appR") <(ids "$T/aar/r/$appR"))
if [ -n "$wrong" ]; then
  echo "aar-prepare: ids in src/main/java/$appR that aapt did not assign (fix res/values/public.xml):" >&2
  echo "$wrong" >&2; exit 1
fi
rm "$T/aar/r/$appR"
find "$T/aar/r" -name R.java > "$T/aar/r-files.txt"
javac -nowarn --release 17 -d "$T/classes" @"$T/aar/r-files.txt"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP_PKG
PROPS
