#!/bin/sh
# Puts each AAR's classes on the class path and packages the app's res with the AARs' res
# through aapt: target/resources.apk, and R for com.shop and each AAR's own package.
set -e
target="$1"
aars="$target/aar"
gen="$target/generated-sources/r"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$gen" "$target/unpacked"
res_args=""
packages=""
for aar in "$aars"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$target/unpacked/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*' || [ $? -eq 11 ]; fi
        done
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args="$res_args -S $dir/res"
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        [ -n "$pkg" ] && packages="$packages${packages:+:}$pkg"
    fi
done
mkdir -p src/main/res src/main/assets
rm -f "$target/resources.apk"
status=0
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res $res_args \
    -A src/main/assets \
    --extra-packages "$packages" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" -F "$target/resources.apk" > "$target/aapt.log" 2>&1 || status=$?
grep -v 'libpng warning' "$target/aapt.log" || true
[ "$status" -eq 0 ] && [ -f "$target/resources.apk" ]
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.apk
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_merged_assets=$(pwd)/src/main/assets
android_custom_package=com.shop
PROPS
