#!/usr/bin/env bash
# Starts the stand-in server (stubs/server) on this machine: bash stubs/start-server.sh [port]
set -e
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt
exec java -cp "target/test-classes:$(cat target/cp.txt)" standin.StandInServer "$@"
