#!/usr/bin/env bash
# Unpacks the AAR dependencies (their classes onto the class path, their resources beside them)
# and compiles the app's resources with theirs into R and into the resource apk Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf "$T/aars" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/classes" "$T/generated-sources/r"
res_args=()
packages=com.android.frame
for aar in "$T"/aar-files/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aars/$name"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/classes"
    for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && unzip -qo "$lib" -d "$T/classes"; done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        packages="$packages:$pkg"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
    --extra-packages "$packages" -F "$T/resources.ap_"
