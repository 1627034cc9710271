#!/bin/bash
# Run by exec-maven-plugin (phase generate-sources) after maven-dependency-plugin has copied the AARs to target/aar/{main,test}.
# Needs: apt-get install -y aapt android-framework-res unzip
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools"

# 1. unzip each AAR; its classes (classes.jar + libs/*.jar) are unzipped into target/classes (test-only AARs into
#    target/test-classes): Maven cannot put a jar nested in a zip on a class path, but target/classes is on the class
#    path of kotlinc, javac and surefire
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in "$T"/aar/$scope/*.aar; do
    d=${aar%.aar}; rm -rf "$d"; unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$out" && unzip -qo "$jar")
    done
  done
done

# 2. resources that aapt v1 (unlike aapt2, which built them) rejects, fixed in copies: target/app/res for src/main/res
#    (never edited), the unzipped AARs in place
#    - "@id/x" used above the "@+id/x" that declares it in the same layout (common in ConstraintLayout layouts,
#      material 1.3+): write "@+id/x"
#    - a format on a framework attr inside <declare-styleable> (constraintlayout 2.x): drop the format
#    - the <id name="x"/> tag (savedstate 1.1, lifecycle 2.3, activity 1.2 ...): write <item type="id" name="x"/>
rm -rf "$T/app"; mkdir -p "$T/app"; cp -r src/main/res "$T/app/res"
res=("$T/app/res")                        # app first: with aapt v1 the first -S that defines a resource wins
for d in "$T"/aar/main/*/res; do [ -n "$(ls -A "$d")" ] && res+=("$d"); done
find "${res[@]}" -path '*/res/values*' -prune -o -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
find "${res[@]}" -path '*/res/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'

# 3. one aapt run over all of them (later -S are overlays: --auto-add-overlay adds what the app lacks):
#    R.java for the app package (every resource) + R.txt, and the resources APK that Robolectric loads
R=$T/generated-sources/r
rm -rf "$R" "$T/aapt"; mkdir -p "$R" "$T/aapt"
args=()
for d in "${res[@]}"; do args+=(-S "$d"); done
[ -d src/main/assets ] && args+=(-A src/main/assets)
for d in "$T"/aar/main/*/assets; do [ -d "$d" ] && args+=(-A "$d"); done
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${args[@]}" -J "$R" --output-text-symbols "$T/aapt" -F "$T/resources.ap_"

#    R.java for each AAR package: the symbols its R.txt lists, with the app's ids (what the Android Gradle plugin does;
#    aapt --extra-packages would copy the whole app R into ~40 packages: 90 MB of source, +20 s of javac)
mkdir -p "$T/aapt/lib"
for d in "$T"/aar/main/*/; do
  [ -s "$d/R.txt" ] && cat "$d/R.txt" >> "$T/aapt/lib/$(grep -m1 -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)"
done
for f in "$T"/aapt/lib/*; do
  pkg=$(basename "$f"); mkdir -p "$R/${pkg//.//}"
  awk -v pkg="$pkg" '
    NR == FNR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; typ[$2 " " $3] = $1; next }
    ($2 " " $3) in val && !seen[$2 " " $3]++ {
      k = $2 " " $3; v = (typ[k] == "int[]") ? "new int[] " val[k] : val[k]
      body[$2] = body[$2] "    public static " typ[k] " " $3 " = " v ";\n" }
    END { print "package " pkg ";\npublic final class R {"
          for (c in body) print "  public static final class " c " {\n" body[c] "  }"
          print "}" }' "$T/aapt/R.txt" "$f" > "$R/${pkg//.//}/R.java"
done

# 4. tell Robolectric where the manifest and the resources APK are
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
EOF
