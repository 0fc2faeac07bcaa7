#!/usr/bin/env bash
# Android resources for a plain-Maven build, with Debian's aapt (v1) and framework-res.apk (API 29).
# Called by exec-maven-plugin in generate-sources:  bash android-res.sh <basedir> <app-package> [own-packages]
#   own-packages: the project's own library packages (colon-separated) that use an R of their own.
#
# Input: AAR files copied by maven-dependency-plugin (copy-dependencies, includeTypes=aar) into
#   target/aar-files/main/*.aar   compile+runtime scope: res/ -> aapt, classes.jar -> target/classes
#   target/aar-files/test/*.aar   test-only scope (androidx.test:monitor...): classes.jar -> target/test-classes
# Output:
#   target/aars/<name>/                     unzipped AARs (res rewritten, see step 2)
#   target/resources.ap_                    compiled resources + binary manifest (Robolectric loads this)
#   target/generated-sources/aapt/          R.java of the app + one R per AAR package
#   target/generated-test-resources/aapt/com/android/tools/test_config.properties
# Library R classes are stubs: their nested classes extend the app's R nested classes (aapt 1 has one merged table).
set -euo pipefail

BASE=$(cd "$1" && pwd)
APP_PKG=$2
OWN_PKGS=${3:-}
T=$BASE/target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
GEN=$T/generated-sources/aapt
CFG=$T/generated-test-resources/aapt/com/android/tools

if ! command -v "$AAPT" >/dev/null 2>&1 || [ ! -f "$FW" ] || ! command -v unzip >/dev/null 2>&1; then
  echo "android-res.sh: needs Debian packages aapt, android-framework-res and unzip" >&2
  exit 1
fi

# Up to date? (nothing in res/manifest/assets/AARs/this script newer than the stamp)
STAMP=$T/android-res.stamp
if [ -f "$STAMP" ] && [ -f "$T/resources.ap_" ] && [ -f "$CFG/test_config.properties" ] \
   && [ -f "$T/classes/.aar-classes" ] && [ -d "$GEN" ] \
   && [ "$(cat "$STAMP")" = "$OWN_PKGS $(ls "$T"/aar-files/*/ 2>/dev/null | md5sum)" ] \
   && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$T/aar-files" "$0" \
              $( [ -d "$BASE/src/main/assets" ] && echo "$BASE/src/main/assets") -newer "$STAMP" -print -quit)" ]; then
  echo "android-res.sh: up to date"
  exit 0
fi

extract_aar() { # <aar> <dest dir>: only what the build uses
  mkdir -p "$2"
  unzip -qo "$1" AndroidManifest.xml classes.jar 'libs/*' 'res/*' 'assets/*' -d "$2" 2>/dev/null || [ $? -eq 11 ]
}
extract_jar() { # <jar> <dest dir>
  mkdir -p "$2"
  unzip -qo "$1" -d "$2" && rm -f "$2/META-INF/MANIFEST.MF"
}

# 1. unzip the AARs
unzip_aars() { # <dir of .aar files> <dest root>
  local src=$1 dest=$2 f
  rm -rf "$dest"; mkdir -p "$dest"
  [ -d "$src" ] || return 0
  for f in "$src"/*.aar; do
    if [ -f "$f" ]; then extract_aar "$f" "$dest/$(basename "$f" .aar)"; fi
  done
  return 0
}
unzip_aars "$T/aar-files/main" "$T/aars"
unzip_aars "$T/aar-files/test" "$T/test-aars"

# 2. Lossless rewrites of aapt2-only syntax in AAR resources, so aapt 1 accepts them:
#   <id name="x"/>                      -> <item type="id" name="x"/>
#   <attr format="f" name="android:x"/> -> <attr name="android:x"/>  (a framework attr keeps the framework's format)
#   ="@id/x" in layouts etc. (forward references to ids declared later in the file) -> ="@+id/x"
for d in "$T"/aars/*/res; do
  [ -d "$d" ] || continue
  find "$d" -path '*/values*/*.xml' -type f -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$d" -type f -name '*.xml' ! -path '*/values*' -exec sed -i -E 's#="@id/#="@+id/#g' {} +
done

# 3. classes.jar (+ libs/*.jar) of every AAR onto the class path, by unpacking into the output dirs
unpack_classes() { # <aar root> <dest>
  local root=$1 dest=$2 j
  mkdir -p "$dest"
  for j in "$root"/*/classes.jar "$root"/*/libs/*.jar; do
    if [ -f "$j" ]; then extract_jar "$j" "$dest"; fi
  done
  touch "$dest/.aar-classes"
}
unpack_classes "$T/aars" "$T/classes"
unpack_classes "$T/test-aars" "$T/test-classes"

# 4. aapt: app res first (highest priority), then every AAR res dir as an overlay
rm -rf "$GEN"; mkdir -p "$GEN"
args=(-S "$BASE/src/main/res")
pkgs=()
for d in "$T"/aars/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "${d%/}/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    if [ -n "$p" ] && [ "$p" != "$APP_PKG" ]; then pkgs+=("$p"); fi
  fi
done
if [ -n "$OWN_PKGS" ]; then IFS=: read -ra own <<< "$OWN_PKGS"; pkgs+=("${own[@]}"); fi
mapfile -t pkgs < <(printf '%s\n' "${pkgs[@]}" | sort -u)

cmd=("$AAPT" package -f -m --auto-add-overlay
     -M "$BASE/src/main/AndroidManifest.xml"
     -I "$FW"
     "${args[@]}"
     -J "$GEN"
     -F "$T/resources.ap_"
     --custom-package "$APP_PKG")
printf '%q ' "${cmd[@]}" > "$T/aapt-command.txt"; echo >> "$T/aapt-command.txt"
"${cmd[@]}"
# assets go in afterwards: aapt 1 refuses non-ASCII asset names. Stored uncompressed, as AssetManager.openFd needs.
if [ -d "$BASE/src/main/assets" ]; then jar --update --no-compress --file "$T/resources.ap_" -C "$BASE/src/main" assets; fi

# 5. R of each AAR package and own library package. aapt 1 has one merged table, so every package sees the same ids:
#    package X; class R { static final class attr extends <app>.R.attr {} ... }
#    (the JVM resolves a static field through the superclass, so library bytecode's getstatic works).
APP_R=$GEN/${APP_PKG//.//}/R.java
sed -i -E 's/public static final class ([A-Za-z_]+) \{/public static class \1 {/' "$APP_R"
mapfile -t kinds < <(grep -oE '^    public static class [A-Za-z_]+ ' "$APP_R" | awk '{print $4}')
for p in "${pkgs[@]}"; do
  f=$GEN/${p//.//}/R.java
  mkdir -p "$(dirname "$f")"
  {
    echo "package $p;"
    echo "/** Generated by android-res.sh: the merged resources of $APP_PKG (aapt 1 has one table). */"
    echo "public final class R {"
    echo "    private R() {}"
    for k in "${kinds[@]}"; do echo "    public static final class $k extends $APP_PKG.R.$k { private $k() {} }"; done
    echo "}"
  } > "$f"
done

# 6. Tell Robolectric where the compiled resources are (binary resources mode)
mkdir -p "$CFG"
{
  echo "android_merged_manifest=$BASE/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$T/resources.ap_"
  if [ -d "$BASE/src/main/assets" ]; then echo "android_merged_assets=$BASE/src/main/assets"; fi
  echo "android_custom_package=$APP_PKG"
} > "$CFG/test_config.properties"

echo "$OWN_PKGS $(ls "$T"/aar-files/*/ 2>/dev/null | md5sum)" > "$STAMP"
echo "android-res.sh: ${#pkgs[@]} library packages"
