#!/usr/bin/env bash
# Unpacks the AARs that the pom copied to target/aars: their classes go to target/classes (the test-only ones to
# target/test-aar-classes), then Debian's aapt makes R and target/resources.ap_ from src/main/res, stubs/res and
# the AARs' res.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/test-aar-classes $t/aar $t/generated-sources/r
for f in $t/aars/*.aar $t/aars/test/*.aar; do
  n=$(basename "$f" .aar)
  d=$t/aar/$n
  [ "$f" -nt "$d/.done" ] || continue
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$f" -d "$d"
  out=$t/classes; case "$f" in */test/*) out=$t/test-aar-classes;; esac
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out"
  touch "$d/.done"
done
res=(-S src/main/res)
[ -d stubs/res ] && res+=(-S stubs/res)
pkgs=()
for n in appcompat-v7 design support-compat recyclerview-v7 coordinatorlayout transition cardview-v7 drawee library; do
  res+=(-S $t/aar/$n/res)
done
for d in $t/aar/*/; do
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_
