#!/bin/sh
# Unpacks the AARs; aapt compiles all resources and the libraries' R.
set -e
cd target
mkdir -p r
s= p=
for a in dependency/*.aar; do
    d=${a%.aar}
    unzip -qo $a -d $d
    unzip -qo $d/classes.jar -d classes
    [ -d $d/res ] && s="$s -S $d/res"
    p=$p:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m -J r --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $s \
    -I /usr/share/android-framework-res/framework-res.apk -F app.apk --extra-packages ${p#:} --custom-package androidx.appcompat
javac -d classes $(find r -name R.java)
