#!/usr/bin/env bash
# Makes what the Android build needs and Maven cannot: each AAR's classes on the class path, the R classes and
# the resource apk from Debian's aapt, Robolectric's test_config.properties, the native stand-ins, and the
# stand-in server's certificate and hosts file. Called by Maven (generate-sources) with the output folder.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=$1
classes="$root/target/classes"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/res" "$out/r" "$out/config/com/android/tools" "$out/native" "$classes"

# AARs: classes (and libs) onto the class path, resources to one folder each
resargs=() packages=()
for aar in "$out"/aars/*.aar; do
	name=$(basename "$aar" .aar)
	dir="$out/res/$name"
	rm -rf "$dir" && mkdir -p "$dir"
	(cd "$dir" && unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'R.txt' 'AndroidManifest.xml' 2>/dev/null || true)
	for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
		[ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
	done
	if [ -d "$dir/res" ]; then
		# aapt 1 rejects <id name=".."/> in values
		find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
		resargs+=(-S "$dir/res")
	fi
	if [ -s "$dir/R.txt" ]; then
		packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
	fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${resargs[@]}" \
	-I "$framework" --extra-packages "$extra" -J "$out/r" -F "$out/resources.ap_"

cat > "$out/config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=jp.valdefen.wcat
PROPS

# Native stand-ins, built for this machine
jhome=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
for lib in appconsts ntc; do
	gcc -shared -fPIC -I"$jhome/include" -I"$jhome/include/linux" -o "$out/native/lib$lib.so" "$root/stubs/native/$lib.c"
done

# The game's fixed host names reach the stand-in server on this machine
printf '127.0.0.1 shop.example adid-log.example\n' > "$out/hosts"
if [ ! -f "$out/stub-trust.p12" ]; then
	keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=shop.example \
		-ext SAN=dns:shop.example,dns:adid-log.example -keystore "$out/stub-server.p12" -storetype PKCS12 \
		-storepass changeit -keypass changeit -noprompt >/dev/null 2>&1
	keytool -exportcert -alias stub -keystore "$out/stub-server.p12" -storepass changeit -file "$out/stub.cer" >/dev/null 2>&1
	keytool -importcert -alias stub -file "$out/stub.cer" -keystore "$out/stub-trust.p12" -storetype PKCS12 \
		-storepass changeit -noprompt >/dev/null 2>&1
fi
