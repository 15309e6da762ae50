#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar (classes into target/classes, test-scope
# androidx ones into target/test-classes) and runs aapt to make R and the resource package.
set -e
cd "$(dirname "$0")/target"
mkdir -p classes test-classes generated-sources/r
res= packages=
for aar in aar/*.aar; do
    dir=${aar%.aar}
    unzip -qo "$aar" -d "$dir"
    case $aar in aar/androidx.*) out=test-classes ;; *) out=classes ;; esac
    [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d $out -x 'META-INF/*'
    [ ! -d "$dir/res" ] || res="$res -S $dir/res"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res $res \
    -A ../src/main/assets --extra-packages "${packages#:}" -J generated-sources/r -F resources.ap_
