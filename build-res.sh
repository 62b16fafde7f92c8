#!/bin/sh
# Run by the build (antrun, in target/): unpacks the AARs that copy-dependencies left in aar/,
# puts their classes on the class path, and has Debian's aapt build R for the app, for the R
# packages the code imports and for every AAR, plus the resource table Robolectric loads.
set -e
base=$1
frameworkres=$2
packages=$3
mkdir -p classes generated-sources/r
resdirs=""
for aar in aar/*.aar; do
    dir=${aar%.aar}
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        (cd "$dir" && unzip -qo "../$(basename "$aar")")
        # aapt v1 rejects <id name="x"/> in values: the same id as an item
        if [ -d "$dir/res" ]; then
            find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"[ ]*/>|<item type="id" name="\1"/>|g' {} +
        fi
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && (cd classes && unzip -qo "../$jar" -x 'META-INF/*')
    done
    # The support library (which ARouter calls) is there for its classes: its resources are older
    # copies of androidx core's, with clashing attribute formats.
    case "$dir" in aar/support-*) continue ;; esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        resdirs="$resdirs -S $dir/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $resdirs \
    -I "$frameworkres" --extra-packages "$packages" -J generated-sources/r -F resources.ap_
