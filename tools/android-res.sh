#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the AARs' classes on the class path, compiles the
# resources with Debian's aapt (R classes + the binary resource APK Robolectric reads), writes
# Robolectric's test_config.properties, and makes the backend replacement's key store and the JVM
# hosts file that maps the code's hostnames to the loopback address.
# Usage: android-res.sh <build dir> <loopback address> <key store password>
set -euo pipefail
BD=$1; ADDR=$2; PASS=$3
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
GEN=$BD/generated-sources/r
mkdir -p "$BD/classes" "$BD/test-classes/com/android/tools" "$BD/aars" "$GEN"

runtime=$(tr ':' '\n' < "$BD/aars-runtime.txt" | grep . || true)
testonly=$(tr ':' '\n' < "$BD/aars-test.txt" | grep . | grep -vxF -f <(echo "$runtime") || true)

res_args=(); packages=()
unpack() { # $1 = aar, $2 = classes dir
  local dir=$BD/aars/$(basename "$1" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
    # aapt v1 does not take <id name=".."/> inside <resources> (lifecycle / savedstate AARs)
    [ -f "$dir/res/values/values.xml" ] && sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' "$dir/res/values/values.xml"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || true
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
}
for aar in $runtime; do unpack "$aar" "$BD/classes"; done
for aar in $testonly; do unpack "$aar" "$BD/test-classes"; done

assets=(); [ -d "$ROOT/src/main/assets" ] && assets=(-A "$ROOT/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$GEN" --extra-packages "$extra" -F "$BD/resources.ap_"
# the first commit holds its own com.raltenia.gift.Manifest
rm -f "$GEN/com/raltenia/gift/Manifest.java"

cat > "$BD/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$BD/resources.ap_
android_custom_package=com.raltenia.gift
EOF

# hostnames the code names, served by the backend replacement on $ADDR
hosts=$(grep -vE '^\s*(#|$)' "$ROOT/stubs/backend/hosts.txt" 2>/dev/null || echo localhost)
: > "$BD/hosts"
for h in $hosts; do echo "$ADDR $h" >> "$BD/hosts"; done
echo "$ADDR localhost" >> "$BD/hosts"
if [ ! -f "$BD/backend.p12" ] || [ "$ROOT/stubs/backend/hosts.txt" -nt "$BD/backend.p12" ]; then
  rm -f "$BD/backend.p12"
  san=$(for h in $hosts localhost; do printf 'dns:%s,' "$h"; done)
  keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname CN=backend \
    -ext "san=${san}ip:$ADDR" -keystore "$BD/backend.p12" -storetype PKCS12 \
    -storepass "$PASS" -keypass "$PASS" >/dev/null 2>&1
fi
