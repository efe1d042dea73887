#!/usr/bin/env bash
# android-res.sh - the Android part of the Maven build. pom.xml runs it (exec-maven-plugin, generate-sources)
# after maven-dependency-plugin:build-classpath (includeTypes=aar) wrote the resolved .aar files, in pom order,
# to $BUILD_DIR/aar/main.txt (compile+runtime scope) and $BUILD_DIR/aar/test.txt (whole test class path).
#
#  1. unzip each AAR to $BUILD_DIR/aar/x/; its classes.jar (+ libs/*.jar) goes to $CLASSES_DIR (main AARs)
#     or $TEST_CLASSES_DIR (test-only AARs, e.g. androidx.test:monitor): Maven puts those dirs on every class path
#  2. copy each AAR's res to $BUILD_DIR/android/res/ and sanitize it for aapt 1 (see sanitize())
#  3. aapt package: app res first (wins), then the AARs in pom order, --auto-add-overlay, assets merged (app wins)
#     -> $RES_APK (resources.arsc + compiled xml + assets), $GEN_DIR/<app pkg>/R.java, $BUILD_DIR/android/R.txt
#  4. LIB_R=lean (default): one R.java per AAR package with a non-empty R.txt, holding only that library's
#     symbols, ids taken from the app's R.txt.  LIB_R=extra-packages: aapt --extra-packages instead (full R per
#     package, 1.3M lines, about 2x slower build).  APP_R=false drops the app's own R.java (hand-written R).
# Needs: aapt, android-framework-res, unzip, awk, sed (Debian: apt-get install -y aapt android-framework-res unzip)
set -euo pipefail
: "${BUILD_DIR:?}" "${MANIFEST:?}" "${RES_DIR:?}" "${ASSETS_DIR:?}" "${FRAMEWORK_RES:?}" "${GEN_DIR:?}"
: "${RES_APK:?}" "${CLASSES_DIR:?}" "${TEST_CLASSES_DIR:?}"
APP_R=${APP_R:-true}
LIB_R=${LIB_R:-lean}        # lean | extra-packages

die() { echo "android-res.sh: $*" >&2; exit 1; }

# the compiled sources: every dir of SRC_DIRS copied into SRC_OUT, less the files that EXCLUDES lists
# (paths relative to a source dir; '#' starts a comment). Files stay out while they can't compile yet.
if [ -n "${SRC_OUT:-}" ]; then
  rm -rf "$SRC_OUT"; mkdir -p "$SRC_OUT"
  for s in $SRC_DIRS; do [ -d "$s" ] && cp -r "$s/." "$SRC_OUT/"; done
  if [ -f "${EXCLUDES:-}" ]; then
    sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$EXCLUDES" | grep -v '^$' | while read -r f; do
      [ -e "$SRC_OUT/$f" ] || echo "android-res.sh: warning: excluded $f does not exist" >&2
      rm -rf "${SRC_OUT:?}/$f"
    done
  fi
fi
command -v aapt >/dev/null || die "aapt not found: apt-get install -y aapt android-framework-res"
command -v unzip >/dev/null || die "unzip not found: apt-get install -y unzip"
[ -f "$FRAMEWORK_RES" ] || die "$FRAMEWORK_RES missing: apt-get install -y android-framework-res"
[ -f "$MANIFEST" ] || die "no manifest at $MANIFEST"

WORK=$BUILD_DIR/android
X=$BUILD_DIR/aar/x
rm -rf "$WORK" "$GEN_DIR" "$X"
mkdir -p "$WORK/res" "$WORK/assets" "$WORK/rtxt" "$X" "$GEN_DIR" "$CLASSES_DIR" "$TEST_CLASSES_DIR" "$(dirname "$RES_APK")"

explode() { # $1 = list file written by build-classpath; prints the exploded dirs in list order
  local list=$1 aar d n=0
  [ -s "$list" ] || return 0
  tr ':' '\n' < "$list" | while read -r aar; do
    case $aar in *.aar) ;; *) continue ;; esac
    n=$((n + 1)); d=$(printf '%s/%s-%03d-%s' "$X" "$(basename "$list" .txt)" "$n" "$(basename "$aar" .aar)")
    unzip -qo "$aar" -d "$d"; echo "$d"
  done
}

declare -A SEEN=()
extract_classes() { # $1 = aar dir, $2 = destination
  local j f
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] || continue
    # files that several jars could carry under one name would silently overwrite each other
    while read -r f; do
      if [ -n "${SEEN[$2/$f]:-}" ]; then echo "android-res.sh: warning: $f of $(basename "$1") overwrites the one of ${SEEN[$2/$f]}" >&2; fi
      SEEN[$2/$f]=$(basename "$1")
    done < <(unzip -Z1 "$j" 2>/dev/null | grep -E '^META-INF/(services/.+|.+[.]kotlin_module)$' || true)
    unzip -qo "$j" -d "$2"
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}

# aapt 1 (Android 10) does not understand some aapt2-era syntax found in current AARs
sanitize() { # $1 = res dir (a copy)
  # resources for API > 29 (values-v31, color-v31, ...) may use attrs/colors framework-res 29 lacks: drop them
  find "$1" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
  # <id name="x"/> shorthand -> <item type="id" name="x"/>; format= on android: attrs inside styleables
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  # forward references to ids declared later ("@id/x" before "@+id/x") are errors in aapt 1
  find "$1" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
}

pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1/AndroidManifest.xml" | head -n 1; }

S_ARGS=()
if [ -d "$RES_DIR" ]; then S_ARGS+=(-S "$RES_DIR"); fi
: > "$WORK/rtxt/list"
while read -r d; do
  name=$(basename "$d")
  extract_classes "$d" "$CLASSES_DIR"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$WORK/res/$name"; sanitize "$WORK/res/$name"; S_ARGS+=(-S "$WORK/res/$name")
  fi
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$WORK/assets/"; fi
  if [ -s "$d/R.txt" ]; then echo "$(pkg_of "$d") $d/R.txt" >> "$WORK/rtxt/list"; fi
done < <(explode "$BUILD_DIR/aar/main.txt")

# test.txt lists every AAR of the test class path; keep those that are not already main AARs
tr ':' '\n' < "$BUILD_DIR/aar/main.txt" > "$WORK/main-aars"
tr ':' '\n' < "$BUILD_DIR/aar/test.txt" | grep -vxF -f "$WORK/main-aars" | paste -sd: > "$WORK/test-only-aars.txt" || true
while read -r d; do
  extract_classes "$d" "$TEST_CLASSES_DIR"
  if [ -s "$d/R.txt" ]; then echo "android-res.sh: note: test AAR $d has resources; they are not compiled" >&2; fi
done < <(explode "$WORK/test-only-aars.txt")

if [ -d "$ASSETS_DIR" ]; then cp -r "$ASSETS_DIR/." "$WORK/assets/"; fi   # app assets win

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n 1)
LIB_PKGS=$(cut -d' ' -f1 "$WORK/rtxt/list" | sort -u | grep -vxF "$APP_PKG" | paste -sd: || true)
EXTRA=()
if [ "$LIB_R" = extra-packages ] && [ -n "$LIB_PKGS" ]; then EXTRA=(--extra-packages "$LIB_PKGS"); fi

aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" "${S_ARGS[@]}" -A "$WORK/assets" \
  -J "$GEN_DIR" -F "$RES_APK" --output-text-symbols "$WORK" "${EXTRA[@]}" \
  || die "aapt failed"

if [ "$APP_R" != true ]; then rm -f "$GEN_DIR/${APP_PKG//.//}/R.java"; fi

# lean library R classes: symbols from the library's R.txt, values from the app's final R.txt
[ "$LIB_R" = lean ] || exit 0
for pkg in ${LIB_PKGS//:/ }; do
  out=$GEN_DIR/${pkg//.//}/R.java; mkdir -p "$(dirname "$out")"
  mapfile -t rtxts < <(awk -v p="$pkg" '$1 == p { print $2 }' "$WORK/rtxt/list")
  awk -v pkg="$pkg" -v verbose="${ANDROID_RES_VERBOSE:-0}" '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); V[k] = v; T[k] = $1; next }
    { k = $2 " " $3
      if (!(k in V)) { missing++; next }
      if (seen[k]++) next
      if (!($2 in body)) types[++nt] = $2
      body[$2] = body[$2] "    public static final " T[k] " " $3 " = " V[k] ";\n" }
    END { printf "package %s;\n\npublic final class R {\n  private R() {}\n", pkg
          for (i = 1; i <= nt; i++) printf "  public static final class %s {\n    private %s() {}\n%s  }\n", types[i], types[i], body[types[i]]
          print "}"
          if (missing && verbose) printf "android-res.sh: note: %s: %d symbols of its R.txt (from other versions of its dependencies) are not in the app\n", pkg, missing > "/dev/stderr" }
  ' "$WORK/R.txt" "${rtxts[@]}" > "$out"
done
