#!/usr/bin/env bash
# Copies the source tree SRC to DEST, leaving out the files (paths relative to SRC, one a line or
# separated by blanks) given in the third argument: pom.xml's list of files that don't compile yet.
set -euo pipefail
SRC=$1; DEST=$2; EXCLUDED=${3:-}
rm -rf "$DEST"; mkdir -p "$DEST"
cp -r "$SRC"/. "$DEST"/
for f in $EXCLUDED; do rm -f "$DEST/$f"; done
