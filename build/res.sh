#!/bin/bash
# Run by Maven (exec-maven-plugin, generate-sources) from the project root, after
# dependency:copy-dependencies has put the AARs and the PullToRefresh apklib into target/aar.
# - unpacks each AAR once, its classes.jar (and libs/*.jar) into target/classes
#   (androidx.test.* AARs, which only Robolectric uses, into target/test-classes);
# - unpacks the apklib into target/apklib/pulltorefresh (its src/ is a source root in pom.xml);
# - runs aapt over the app's res (first, highest priority) and every library res:
#   R classes into target/generated-sources/r, resources into target/resources.ap_ (read by Robolectric).
set -e
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/generated-sources/r

for f in $T/aar/*.aar $T/aar/*.apklib; do
  name=$(basename "$f"); name=${name%.*}
  case "$f" in *.apklib) dir=$T/apklib/pulltorefresh ;; *) dir=$T/aar/$name ;; esac
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$f" -d "$dir"
  case "$name" in androidx.test.*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
  done
  touch "$dir/.done"
done

# aapt again only when the manifest, a resource or a library changed (a fresh R.java would make
# javac recompile everything)
if [ -f $T/resources.ap_ ] && [ -z "$(find src/main/AndroidManifest.xml src/main/res $T/aar -newer $T/resources.ap_ | head -1)" ]; then
  exit 0
fi
res=(-S src/main/res); pkgs=
for dir in $T/aar/*/ $T/apklib/pulltorefresh/; do
  case "$dir" in */androidx.test.*) continue ;; esac
  [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] || continue
  res+=(-S "$dir/res")
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
done
rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I $FRAMEWORK \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "${pkgs#:}"
