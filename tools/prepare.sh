#!/usr/bin/env bash
# Lays the Android ground that Maven can't: copies the AARs and jars that tools/android-libs.xml
# lists, unpacks the AARs, links the app's resources with theirs through Debian's aapt (making R for
# the app's packages and each library's), compiles those R classes, merges every library class into
# build/android/libs.jar (a system-scope dependency of pom.xml) and writes the config that points
# Robolectric at the app's manifest and linked resources. Run from the project's root; pom.xml and
# .ci/run call nothing else before `mvn`.
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD
OUT=$ROOT/build/android
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || { echo "prepare: needs Debian's aapt and android-framework-res (apt-get install -y aapt android-framework-res)" >&2; exit 1; }

# Every package that the app's code takes R from: the imported ones, and each package whose files use R unqualified.
mapfile -t app_packages < <(
  grep -rhE '^import +[a-zA-Z0-9_.]+\.R *;? *$' src/main/java | sed -E 's/^import +//; s/\.R *;? *$//'
  grep -rlE '(^|[^.a-zA-Z0-9_$])R\.[a-z]+\.' src/main/java --include=*.java --include=*.kt | xargs grep -hoE '^package +[a-zA-Z0-9_.]+' | sed -E 's/^package +//'
)
stamp=$( { cat tools/android-libs.xml tools/prepare.sh src/main/AndroidManifest.xml; printf '%s\n' "${app_packages[@]}" | sort -u
  find $(ls -d src/main/res src/main/assets 2>/dev/null) -type f | sort | xargs -r sha1sum; } | sha1sum)
[ -f "$OUT/stamp" ] && [ "$(cat "$OUT/stamp")" = "$stamp" ] && exit 0

rm -rf "$OUT"; mkdir -p "$OUT/deps" "$OUT/aar" "$OUT/classes" "$OUT/gen" "$OUT/res-ids/values" "$OUT/config/com/android/tools"
mvn -q -B -f tools/android-libs.xml dependency:copy-dependencies -DoutputDirectory="$OUT/deps"

res_args=(-S "$ROOT/src/main/res")
packages=()
for aar in "$OUT"/deps/*.aar; do
  name=$(basename "$aar" .aar); dir="$OUT/aar/$name"
  mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$OUT/classes"
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$OUT/classes"; done
  pkg=$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt 1 takes `format` on an android: attr inside a styleable for a second definition,
    # knows no <id> tag and no attribute newer than API 29 (lStar).
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's/<id name=/<item type="id" name=/g; s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="\1"/g; s/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="\1"/g; /<attr name="android:lStar"/d' {} +
    find "$dir/res" -name '*.xml' -exec sed -i -E 's/ (android|app):lStar="[^"]*"//g' {} +
    res_args+=(-S "$dir/res")
  fi
  # aapt 1 rejects an @id used before its @+id in the libraries' layouts: declare every id they list.
  [ -f "$dir/R.txt" ] && awk '$1=="int" && $2=="id" {print $3}' "$dir/R.txt" >> "$OUT/ids.txt"
done
for jar in "$OUT"/deps/*.jar; do unzip -q -o "$jar" -d "$OUT/classes"; done

{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  sort -u "$OUT/ids.txt" | sed 's/.*/  <item type="id" name="&"\/>/'
  echo '</resources>'; } > "$OUT/res-ids/values/library_ids.xml"
res_args+=(-S "$OUT/res-ids")

extra=$(printf '%s\n' "${packages[@]}" "${app_packages[@]}" | sort -u | grep -vx 'com.obnevik.muslim.compassapp21' | paste -sd:)

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" $( [ -d src/main/assets ] && echo -A src/main/assets ) \
  -I "$FRAMEWORK" -J "$OUT/gen" -F "$OUT/resources.ap_" --extra-packages "$extra" 2> "$OUT/aapt.log" \
  || { cat "$OUT/aapt.log" >&2; exit 1; }

rm -rf "$OUT"/classes/META-INF/{MANIFEST.MF,*.SF,*.RSA,*.DSA,versions} "$OUT"/classes/module-info.class
# androidx.core reads ColorStateListItem_android_lStar, an attr that aapt 1 cannot link (see above):
# give it the index of the app's own lStar, which no resource sets.
find "$OUT/gen" -name R.java -exec sed -i -E 's/^( *)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' {} +
javac -nowarn -d "$OUT/classes" $(find "$OUT/gen" -name R.java)
(cd "$OUT/classes" && jar cf "$OUT/libs.jar" .)

cat > "$OUT/config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_resources=$ROOT/src/main/res
android_merged_assets=$ROOT/src/main/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=com.obnevik.muslim.compassapp21
PROPS
echo "$stamp" > "$OUT/stamp"
