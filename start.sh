#!/usr/bin/env bash
# The start: builds the app, starts the stub school service on this machine with the data file
# given (the sample by default), and launches the app in Robolectric from its manifest's launcher.
# Commands for the screens come on standard input (see README).
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/classpath.txt >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Dstub.data="${1:-stubs/data/school.json}" \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" norvofen.parent.com.norvofen_parentapp.Start
