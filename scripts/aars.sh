#!/bin/bash
# Puts the classes of the AAR dependencies on the class paths and runs aapt.
# Maven lists the AARs (maven-dependency-plugin:build-classpath) in target/aars-{compile,test}.txt:
# each AAR's classes.jar and libs/*.jar are unpacked into target/classes (compile scope) or
# target/test-classes (test scope only); aapt then makes R for the app and for each library with
# resources, and the resources .ap_ that Robolectric reads.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
work=$target/aars
mkdir -p "$work" "$target/classes" "$target/test-classes"

# Remove what the last run extracted, so that a version change leaves no stale classes.
if [ -f "$work/extracted.txt" ]; then
  while IFS= read -r f; do rm -f "$f"; done < "$work/extracted.txt"
fi
rm -rf "$work"/[0-9]*
: > "$work/extracted.txt"

split() { [ -f "$1" ] && tr ':' '\n' < "$1" | grep -v '^$' || true; }
mapfile -t compile < <(split "$target/aars-compile.txt")
mapfile -t all < <(split "$target/aars-test.txt")

extract() { # aar dir dest
  local aar=$1 dir=$2 dest=$3
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    local tmp=$dir/jar-$(basename "$jar" .jar)
    mkdir -p "$tmp"
    unzip -q -o "$jar" -d "$tmp"
    rm -rf "$tmp/META-INF/versions" "$tmp/module-info.class" \
      "$tmp/META-INF/services/javax.annotation.processing.Processor"
    rm -f "$tmp"/META-INF/*.SF "$tmp"/META-INF/*.RSA "$tmp"/META-INF/*.DSA
    (cd "$tmp" && find . -type f ! -path './META-INF/*' | sed "s|^\.|$dest|") >> "$work/extracted.txt"
    rm -rf "$tmp/META-INF"
    cp -r "$tmp/." "$dest/"
  done
}

res_args=()
packages=()
n=0
for aar in "${compile[@]}"; do
  n=$((n + 1))
  dir=$work/$n
  extract "$aar" "$dir" "$target/classes"
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "${all[@]}"; do
  printf '%s\n' "${compile[@]}" | grep -qxF "$aar" && continue
  n=$((n + 1))
  extract "$aar" "$work/$n" "$target/test-classes"
done

gen=$target/generated-sources/aapt
rm -rf "$gen"
mkdir -p "$gen" "$target/generated-resources/aapt"
# The app's own classes in io.rong.imkit and the short-video screen read R from those packages.
packages+=(io.rong.imkit com.tordero.grj.sosoliuda.snapvideo)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" -A "$root/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$target/generated-resources/aapt/resources.ap_" \
  ${extra:+--extra-packages "$extra"}
# The app's own Manifest.java is given in the sources.
rm -f "$gen/com/tordero/grj/sosoliuda/Manifest.java"
