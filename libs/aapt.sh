#!/usr/bin/env bash
# Unpacks the AARs, then links the resources of every AAR and of the app with Debian's aapt2, into one resource apk for
# Robolectric, and writes the R classes of the AAR packages. Resource ids come from the first
# commit's R classes (stable ids); the build fails when a linked resource has another id than R gives.
# Usage: aapt.sh <libs/target>
set -euo pipefail
T=$(cd "$1" && pwd)
ROOT=$(cd "$(dirname "$0")/.." && pwd)
SRC=$ROOT/src/main
FW=/usr/share/android-framework-res/framework-res.apk
APP=com.garmelio.audiomemosnotes
rm -rf "$T/flat" "$T/res-copy" "$T/r-java" "$T/generated-sources/r"
mkdir -p "$T/flat" "$T/res-copy" "$T/r-java" "$T/generated-sources/r" "$T/classes/com/android/tools"

# Unpack each AAR; its classes go into this module's classes.
rm -rf "$T/aar" && mkdir -p "$T/aar"
for f in "$T"/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  unzip -q -o "$f" -d "$T/aar/$name"
  [ -f "$T/aar/$name/classes.jar" ] && unzip -q -o "$T/aar/$name/classes.jar" -d "$T/classes" >/dev/null
done

# Compile each AAR's res, leaving out -v31 and higher folders (Debian's framework-res is API 29).
links=() packages=()
for d in "$T"/aar/*/; do
  name=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || continue
  mkdir -p "$T/res-copy/$name"
  for f in "$d"/res/*/; do
    case "$(basename "$f")" in
      *-v3[1-9]*|*-v[4-9][0-9]*) ;;
      *) cp -r "$f" "$T/res-copy/$name/" ;;
    esac
  done
  aapt2 compile --dir "$T/res-copy/$name" -o "$T/flat/$name.zip"
  links+=(-R "$T/flat/$name.zip")
done
if [ -d "$SRC/res" ]; then
  aapt2 compile --dir "$SRC/res" -o "$T/flat/app.zip"
  links+=(-R "$T/flat/app.zip")
fi

# Stable ids from the first commit's R classes: "APP:type/name = 0x7f......" for each int field.
R_FILES=$(find "$SRC/java" -path '*/R.java' -o -name 'R$*.java' | sort)
awk -v app="$APP" '
  FNR == 1 { type = ""; if (match(FILENAME, /R\$[a-z]+\.java$/)) type = substr(FILENAME, RSTART + 2, RLENGTH - 7) }
  /static final class [a-z]+/ { for (i = 1; i <= NF; i++) if ($i == "class") type = $(i + 1) }
  type != "" && type != "styleable" && /public static int [A-Za-z0-9_]+ = (0x[0-9a-fA-F]+|[0-9]+);/ {
    name = $4; value = $6; sub(/;.*/, "", value)
    if (value !~ /^0x/) value = sprintf("0x%08x", value)
    printf "%s:%s/%s = %s\n", app, type, name, tolower(value)
  }' $R_FILES | sort -u > "$T/stable-ids.txt"
dups=$(sed 's/ = .*//' "$T/stable-ids.txt" | uniq -d)
if [ -n "$dups" ]; then echo "R classes give these resources two ids: $dups" >&2; exit 1; fi

assets=()
[ -d "$SRC/assets" ] && assets=(-A "$SRC/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I "$FW" --manifest "$SRC/AndroidManifest.xml" "${links[@]}" "${assets[@]}" \
  --auto-add-overlay --stable-ids "$T/stable-ids.txt" --emit-ids "$T/emitted-ids.txt" \
  --java "$T/r-java" --extra-packages "$extra" -o "$T/resources.apk"

# Every resource that exists must have the id that R gives it.
bad=$(awk 'NR == FNR { want[$1] = $3; next } ($1 in want) && want[$1] != $3 { print $1 " is " $3 ", R gives " want[$1] }' \
  "$T/stable-ids.txt" "$T/emitted-ids.txt")
if [ -n "$bad" ]; then echo "resource ids differ from R: $bad" >&2; exit 1; fi

# The app's own R is the first commit's; the generated one stays out.
rm -f "$T/r-java/${APP//.//}/R.java"
cp -r "$T/r-java/." "$T/generated-sources/r/"
cat > "$T/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$SRC/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_custom_package=$APP
EOF
