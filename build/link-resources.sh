#!/usr/bin/env bash
# Puts the AARs that Maven copied to target/aars on the class path, links the app's resources with
# theirs through Debian's aapt (R for every package that the code names), points Robolectric at the
# result, and makes the panel stand-in's key store, trust store and hosts file.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p src/main/assets $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar
res=() pkgs=(com.ralrirex.app_advertise)
for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar) dir=$T/aar/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        # aapt 1 rejects <id name="x"/> in values.xml
        [ -f "$dir/res/values/values.xml" ] && sed -i -E 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' "$dir/res/values/values.xml"
        case $name in monitor|espresso-idling-resource) out=$T/test-classes ;; *) out=$T/classes ;; esac
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out" -x 'META-INF/*'
    fi
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/app.ap_
base=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/$T/app.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.renrerex.callvoiceconvertboytogirl
PROPS

# The panel stand-in (stubs/example/panel): a self-signed certificate for panel.example, trusted by
# the JVM that runs the app, and a hosts file that maps the host to this machine.
if [ ! -f $T/panel-trust.jks ]; then
    keytool -genkeypair -keystore $T/panel.jks -storepass changeit -keypass changeit -alias panel \
        -keyalg RSA -keysize 2048 -validity 3650 -dname CN=panel.example -ext SAN=dns:panel.example >/dev/null 2>&1
    keytool -exportcert -keystore $T/panel.jks -storepass changeit -alias panel -file $T/panel.cer >/dev/null 2>&1
    keytool -importcert -noprompt -keystore $T/panel-trust.jks -storepass changeit -alias panel -file $T/panel.cer >/dev/null 2>&1
fi
echo "127.0.0.1 panel.example localhost" > $T/hosts
