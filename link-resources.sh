#!/bin/bash
# Run by pom.xml once the AARs are copied to target/aars. Opens each AAR, puts its classes in
# target/classes (so they are on the compile and test class paths), and links src/main/res with
# their resources through Debian's aapt: R.java for the app and each AAR's package in
# target/generated-sources/r, and the linked resources that Robolectric reads in target/resources.ap_.
set -e
cd target
rm -rf aar generated-sources/r
mkdir -p aar classes generated-sources/r
resources=() packages=()
for file in aars/*.aar; do
    dir=aar/$(basename "$file" .aar)
    mkdir "$dir"
    (cd "$dir" && jar xf "../../$file")
    if [ -f "$dir/classes.jar" ]; then
        (cd classes && jar xf "../$dir/classes.jar")
    fi
    if [ -d "$dir/res" ]; then
        # aapt reads an id only in its long form.
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
        resources+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${resources[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
