#!/bin/sh
# Builds the resource table and the R classes with Debian's aapt2, for the manifest's package, every AAR's
# package and each R package that the code imports; cn.zenbedex.android.R is given in the sources, and
# res/values/public.xml holds its resources at its ids. Writes the file that Robolectric reads to find them.
set -e
cd "$(dirname "$0")/../app"
rm -rf target/r target/aapt2 && mkdir -p target/r target/aapt2 target/test-classes/com/android/tools
R=''
for d in ../aars/target/res/*/res; do
  [ -d "$d" ] && [ -n "$(ls "$d")" ] || continue
  z=target/aapt2/$(basename "$(dirname "$d")").zip
  aapt2 compile --dir "$d" -o "$z" && R="$R -R $z"
done
aapt2 compile --dir ../src/main/res -o target/aapt2/own.zip
OWN=com.talratra.guang:com.talratra.guang.content:com.talratra.guang.content.base:com.talratra.guang.base:com.talratra.guang.adsource.baidusource:com.talratra.guang.adsource.csjsource:com.talratra.guang.adsource.kuaishousource:com.syvetor.basis:com.syvetor.syhsdk:com.hh.dsfgg
P=$(cat ../aars/target/res/*/AndroidManifest.xml | grep -o 'package="[^"]*"' | cut -d'"' -f2 | sort -u | paste -sd:)
aapt2 link --auto-add-overlay --extra-packages "$P:$OWN" --manifest ../src/main/AndroidManifest.xml $R -R target/aapt2/own.zip \
  -I /usr/share/android-framework-res/framework-res.apk --java target/r -o target/resources.ap_
{ echo "android_resource_apk=$PWD/target/resources.ap_"; echo "android_merged_manifest=$PWD/../src/main/AndroidManifest.xml"
  echo "android_custom_package=com.syvetor.drama"; } > target/test-classes/com/android/tools/test_config.properties
