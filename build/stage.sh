#!/bin/sh
# Lays the sources named in sources.list (paths under src/main/java, files or folders) into app/target/src
# as links, so that the build compiles just those; the list grows as parts come to compile.
set -e
cd "$(dirname "$0")/.."
rm -rf app/target/src && mkdir -p app/target/src
grep -v '^\s*\(#\|$\)' sources.list | while read -r p; do
  mkdir -p "app/target/src/$(dirname "$p")"
  ln -s "$PWD/src/main/java/$p" "app/target/src/$p"
done
