#!/usr/bin/env bash
# Android build steps that Maven has no plugin for here, run by pom.xml at generate-sources:
# unpacks the AARs that maven-dependency-plugin copied to target/aar/{main,test}, links the
# resources with Debian's aapt into R classes and a resource APK for Robolectric, and builds the
# native stand-ins (stubs/native) with gcc. Argument: the JDK's home (JNI headers).
set -euo pipefail
jdk=$1
cd "$(dirname "$0")/.."
t=$PWD/target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar/unpacked" "$t/generated-sources/r" "$t/lstar"
mkdir -p "$t/aar/unpacked" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/native" "$t/lstar/res/values"

# An AAR's classes go where its scope says: the app's (target/classes) or the tests' only.
res=() packages=()
for aar in "$t"/aar/test/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar/unpacked/$name
    unzip -q -o "$aar" -d "$dir"
    out=$t/test-classes
    [ -f "$t/aar/main/$name.aar" ] && out=$t/classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    if [ -d "$dir/res" ]; then
        # aapt v1 rejects <id name="x"/>; <item type="id" name="x"/> means the same.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

# API 29's framework-res lacks android:lStar, which core's styleables use: a package declaring
# just that public attribute goes in as a second -I.
cat > "$t/lstar/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
cat > "$t/lstar/res/values/lstar.xml" <<'XML'
<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>
XML
# aapt warns at length about the framework's entry counts: its output is shown only on failure.
aapt package -f -x -M "$t/lstar/AndroidManifest.xml" -S "$t/lstar/res" -I "$framework" -F "$t/lstar/lstar.apk" \
    > "$t/aapt.log" 2>&1 || { cat "$t/aapt.log"; exit 1; }

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I "$framework" -I "$t/lstar/lstar.apk" -J "$t/generated-sources/r" \
    --extra-packages "$extra" -F "$t/resources.apk" > "$t/aapt.log" 2>&1 || { cat "$t/aapt.log"; exit 1; }

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.sybevo.voicechangerzh
PROPS

gcc -shared -fPIC -O2 -Wall -I"$jdk/include" -I"$jdk/include/linux" -o "$t/native/libchanger.so" stubs/native/changer.c -lpthread
for lib in fmod fmodL; do
    gcc -shared -fPIC -o "$t/native/lib$lib.so" -x c /dev/null
done
