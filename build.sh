# Build and test; `bash build.sh run` starts the server.
set -e
yaml=target/snakeyaml-2.2.jar res=src/main/resources
[ -f $yaml ] || mvn -B -q dependency:copy -Dartifact=org.yaml:snakeyaml:2.2 -DoutputDirectory=target
javac -encoding UTF-8 -cp $yaml -d target/classes $(find src stubs -name '*.java')
jar cf target/play.jar -C target/classes net -C $res .
server="java -Dfile.encoding=UTF-8 -cp target/classes:$res:$yaml org.bukkit.Bukkit"
[ "$1" = run ] && exec $server
passed=0 failed=0
for t in tests/*.txt; do
	rm -rf plugins
	if [ "$(sed -n 's/^> //p' $t | $server)" = "$(grep -v '^> ' $t)" ] && cmp -s plugins/Main/config.yml $res/config.yml
	then ((++passed))
	else ((++failed)); echo "FAILED $t"
	fi
done
echo "$passed passed, $failed failed"
[ $failed = 0 ]
