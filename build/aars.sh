#!/bin/sh
# Unzips every AAR's classes.jar into aars/target/aar-classes.jar and its res/ into aars/target/res/NAME,
# rewriting for Debian's aapt what newer tools write: <id name="x"/>, formats on android: attributes.
set -e
cd "$(dirname "$0")/../aars/target"
rm -rf x res tmp && mkdir -p x res tmp
for a in aar/*.aar; do
  n=$(basename "$a" .aar)
  mkdir -p "res/$n"
  unzip -qo "$a" 'res/*' -d "res/$n" 2>/dev/null || true
  unzip -p "$a" AndroidManifest.xml > "res/$n/AndroidManifest.xml"
  if unzip -qo "$a" classes.jar -d "tmp/$n" 2>/dev/null; then (cd x && unzip -qo "../tmp/$n/classes.jar"); fi
done
# arouter-api tells a fragment route by the support library's Fragment and starts an activity route with its
# ActivityCompat: jetifier's rewrite to their AndroidX names, as for the compiler below
find x/com/alibaba/android/arouter -name '*.class' -exec perl -0777 -pi -e 's/\x00\x1fandroid\/support\/v4\/app\/Fragment/\x00\x1eandroidx\/fragment\/app\/Fragment/g; s/\x00\x25android\/support\/v4\/app\/ActivityCompat/\x00\x20androidx\/core\/app\/ActivityCompat/g' {} +
rm -f aar-classes.jar && (cd x && zip -qr ../aar-classes.jar .)
for f in res/*/res/values/values.xml; do
  [ -f "$f" ] && sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g; s|<attr format="[^"]*" name="android:|<attr name="android:|g' "$f"
done
# this aapt wants an id used before its layout declares it to be written @+id
sed -i 's|"@id/|"@+id/|g' res/*/res/layout*/*.xml
# arouter-compiler looks up the support library's Fragment, as jetifier rewrites it in AndroidX builds: the same
# here, in a copy that goes first on kapt's processor path (without the service list, which the original gives)
rm -rf arc && mkdir arc && (cd arc && unzip -q "$1/com/alibaba/arouter-compiler/1.5.2/arouter-compiler-1.5.2.jar")
find arc -name '*.class' -exec perl -0777 -pi -e 's/\x00\x1fandroid\.support\.v4\.app\.Fragment/\x00\x1eandroidx.fragment.app.Fragment/g' {} +
rm -rf arc/META-INF/services arouter-compiler.jar && (cd arc && zip -qr ../arouter-compiler.jar .)
true
