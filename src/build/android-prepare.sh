#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run by exec-maven-plugin (phase generate-sources).
#
#  0. copy the main sources ($SRC_DIRS: src/main/java and stubs/lib) into $MAIN_SRC, the folder both
#     compilers read, less the first commit's files that are not compiled yet ($EXCLUDED, paths
#     under src/main/java, from the property excluded.sources in pom.xml)
#  1. unpack every AAR that maven-dependency-plugin:copy-dependencies copied (main and test scope)
#     into its own folder:   $AAR_DIR/<file name without .aar>/{classes.jar,res/,AndroidManifest.xml,...}
#  2. extract each main AAR's classes.jar (+ libs/*.jar) into $CLASSES_DIR (target/classes), which is
#     on the compile class path (javac and kotlinc) and the test class path; each test-scope AAR's
#     (androidx.test:monitor, ...) into $TEST_CLASSES_DIR (target/test-classes)
#  3. aapt (v1): src/main/res + every AAR's res/ -> R.java files ($R_DIR) and a binary resource APK
#     ($RESOURCE_APK) that Robolectric loads (see com/android/tools/test_config.properties).
#     --extra-packages = manifest package of every AAR whose R class is referenced from any AAR's
#     classes.jar (AAR classes.jar files ship without R classes).
#
# All inputs come from environment variables set in pom.xml.
set -euo pipefail
: "${SRC_DIRS:?}" "${MAIN_SRC:?}" "${MANIFEST:?}" "${RES_DIR:?}" "${ASSETS_DIR:?}" "${AAR_FILES:?}" "${TEST_AAR_FILES:?}" \
  "${AAR_DIR:?}" "${TEST_AAR_DIR:?}" "${CLASSES_DIR:?}" "${TEST_CLASSES_DIR:?}" \
  "${R_DIR:?}" "${RESOURCE_APK:?}" "${FRAMEWORK_RES:?}"
AAPT=${AAPT:-aapt}
shopt -s nullglob   # a glob that matches nothing expands to nothing

command -v "$AAPT" >/dev/null || { echo "[android-prepare] '$AAPT' not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "[android-prepare] $FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

# --- 0: stage the main sources ------------------------------------------------------------------
rm -rf "$MAIN_SRC"; mkdir -p "$MAIN_SRC"
for d in $SRC_DIRS; do
  if [ -d "$d" ]; then cp -r "$d/." "$MAIN_SRC/"; fi
done
n=0
for f in ${EXCLUDED:-}; do
  [ -f "$MAIN_SRC/$f" ] || { echo "[android-prepare] excluded file not found: $f" >&2; exit 1; }
  rm "$MAIN_SRC/$f"; n=$((n + 1))
done
echo "[android-prepare] sources staged in $MAIN_SRC ($n files of src/main/java left out)"

# --- 1 + 2: unpack AARs, extract their classes -------------------------------------------------
unpack_aars() { # <dir with *.aar> <unpack dir> <classes dir>
  local files=$1 out=$2 classes=$3 f d n=0
  rm -rf "$out"; mkdir -p "$out" "$classes"
  for f in "$files"/*.aar; do
    d="$out/$(basename "$f" .aar)"
    mkdir -p "$d"
    unzip -qo "$f" -d "$d"
    # META-INF is kept (services, *.kotlin_module); only the jar manifests are dropped below
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$classes"; fi
    done
    n=$((n + 1))
  done
  rm -f "$classes/META-INF/MANIFEST.MF"
  echo "[android-prepare] $n AARs from $files -> classes in $classes"
}
unpack_aars "$AAR_FILES" "$AAR_DIR" "$CLASSES_DIR"
unpack_aars "$TEST_AAR_FILES" "$TEST_AAR_DIR" "$TEST_CLASSES_DIR"

# --- 3: aapt ------------------------------------------------------------------------------------
# app resources first: with several -S, aapt gives the leftmost directory precedence
S=(-S "$RES_DIR")
A=()
if [ -d "$ASSETS_DIR" ]; then A=(-A "$ASSETS_DIR"); fi
# R classes referenced from library code: internal names such as android/support/v7/appcompat/R$styleable
refs=$( { for j in "$AAR_DIR"/*/classes.jar; do unzip -p "$j"; done; } \
        | { LC_ALL=C grep -aoE '[A-Za-z0-9_/]+/R\$[a-z]+' || true; } | sed 's|/R\$.*||' | tr / . | sort -u)
pkgs=()
for d in "$AAR_DIR"/*/; do
  d=${d%/}
  if [ -d "$d/res" ]; then S+=(-S "$d/res"); fi
  if [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ]; then A+=(-A "$d/assets"); fi
  pkg=$(sed -n 's/^\(.*[[:space:]]\)\{0,1\}package="\([^"]*\)".*/\2/p;T;q' "$d/AndroidManifest.xml")
  if [ -n "$pkg" ] && grep -qxF "$pkg" <<<"$refs"; then pkgs+=("$pkg"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sed '/^$/d' | sort -u | paste -sd: -)

rm -rf "$R_DIR"
mkdir -p "$R_DIR" "$(dirname "$RESOURCE_APK")"
cmd=("$AAPT" package -f -m --auto-add-overlay
     -M "$MANIFEST" "${S[@]}" "${A[@]}"
     -I "$FRAMEWORK_RES"
     -J "$R_DIR" -F "$RESOURCE_APK")
if [ -n "$extra" ]; then cmd+=(--extra-packages "$extra"); fi
echo "[android-prepare] ${cmd[*]}"
"${cmd[@]}"
echo "[android-prepare] wrote $RESOURCE_APK ($(stat -c %s "$RESOURCE_APK") bytes); R.java for:" \
     "$(cd "$R_DIR" && find . -name R.java | sed 's|^\./||; s|/R.java$||; s|/|.|g' | sort | paste -sd' ' -)"
