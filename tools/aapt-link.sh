#!/usr/bin/env bash
# Run by Maven (maven-antrun-plugin, phase generate-sources) after maven-dependency-plugin's
# build-classpath has written the local-repository paths of the AAR dependencies to
# target/aars-main.txt (compile+runtime) and target/aars-test.txt (test only), ':'-separated.
#  1. unzips each AAR into target/aars/<name> (test-only ones into target/test-aars/<name>);
#  2. puts their classes on Maven's class paths: classes.jar and libs/*.jar of main AARs are
#     unzipped into target/classes, of test-only AARs into target/test-classes;
#  3. links src/main/res plus every main AAR's res/ with Debian's aapt (v1) against the API 29
#     framework-res.apk: R.java for the app package and for every AAR package (--extra-packages)
#     into target/generated-sources/r, binary resources + assets into target/resources.ap_
#     (read by Robolectric through test_config.properties). The assets are the app's own plus
#     those that the jars of target/asset-jars.txt carry (the AMap 2D map's).
set -euo pipefail
base=${1:?usage: aapt-link.sh <project basedir>}
t="$base/target"
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt-link: aapt not found (Debian package aapt)" >&2; exit 1; }
[ -f "$fw" ] || { echo "aapt-link: $fw not found (Debian package android-framework-res)" >&2; exit 1; }

paths() { # <file with ':'-separated paths>: one a line (the list has no final newline)
  [ -s "$1" ] && { tr ':' '\n' < "$1"; echo; } || true
}
unpack_aars() { # <file with ':'-separated .aar paths> <destination dir>
  local list=$1 dest=$2 f
  rm -rf "$dest"
  mkdir -p "$dest"
  paths "$list" | while IFS= read -r f; do
    [ -n "$f" ] && unzip -qo "$f" -d "$dest/$(basename "$f" .aar)"
  done
}
unpack_aars "$t/aars-main.txt" "$t/aars"
unpack_aars "$t/aars-test.txt" "$t/test-aars"

# aapt2-isms in AAR resources that aapt v1 rejects:
#  - <id name="x"/>: "Found tag id where item is expected"; written as <item type="id" name="x"/>;
#  - a format on a framework attr inside <declare-styleable>: "already been defined"; format dropped;
#  - forward references "@id/x" in material's layouts: "No resource found"; written as "@+id/x".
for f in "$t"/aars/*/res/values*/*.xml; do
  [ -f "$f" ] || continue
  sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    "$f"
done
for f in "$t"/aars/*/res/layout*/*.xml; do
  [ -f "$f" ] && sed -i -e 's#"@id/#"@+id/#g' "$f"
done

unpack_classes() { # <dir of unpacked AARs> <destination class dir>
  local src=$1 dest=$2 d j
  mkdir -p "$dest"
  for d in "$src"/*/; do
    [ -d "$d" ] || continue
    for j in "$d"classes.jar "$d"libs/*.jar; do
      # no unzip -x here: it exits 11 when the excluded name is absent
      if [ -f "$j" ]; then unzip -qo "$j" -d "$dest"; fi
    done
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
}
unpack_classes "$t/aars" "$t/classes"
unpack_classes "$t/test-aars" "$t/test-classes"

# app res first (it wins), then the AARs in Maven's dependency order
res_args=(-S "$base/src/main/res")
pkgs=()
while IFS= read -r f; do
  [ -n "$f" ] || continue
  d="$t/aars/$(basename "$f" .aar)"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && pkgs+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
done < <(paths "$t/aars-main.txt")
extra_args=()
[ ${#pkgs[@]} -gt 0 ] && extra_args=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)")

assets="$t/assets"
rm -rf "$assets"
mkdir -p "$assets"
while IFS= read -r f; do
  [ -n "$f" ] && unzip -qo "$f" 'assets/*' -d "$t" || true
done < <(paths "$t/asset-jars.txt")
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$assets/"

rm -rf "$t/generated-sources/r"
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  "${res_args[@]}" -A "$assets" \
  -I "$fw" \
  -J "$t/generated-sources/r" \
  "${extra_args[@]}" \
  -F "$t/resources.ap_"
echo "aapt-link: linked $(( ${#res_args[@]} / 2 )) res dirs; R for the app and ${#pkgs[@]} AAR packages"
