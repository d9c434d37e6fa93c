#!/bin/bash
# What ARouter's register plugin does in an Android build: find the route group tables that the build compiled and
# hand them to the router at start. Here they are listed for java.util.ServiceLoader; router.RouterHolder.init reads
# the list (the JVM has no dex for ARouter to scan). The URI router's generated loader (net.weltevo.runtime.WelteVoLoader)
# likewise reads the list of the compiled URI entries. usage: arouter-register.sh <target/classes> <java.home>
C=$1; mkdir -p "$C/META-INF/services"
ls "$C/com/alibaba/android/arouter/routes" | grep -E '^ARouter\$\$Group\$\$[^$]+\.class$' | sed 's/\.class$//; s/^/com.alibaba.android.arouter.routes./' \
  > "$C/META-INF/services/com.alibaba.android.arouter.facade.template.IRouteGroup"
(cd "$C" && find . -name '*Entry.class' | sed 's|^\./||; s|\.class$||' | tr '/' '.' | xargs "$2/bin/javap" -cp . 2>/dev/null) \
  | grep -v ' abstract ' | sed -nE 's/^.*class ([^ ]+) extends net\.weltevo\.runtime\.entry\.BaseUriEntry.*$/\1/p' \
  > "$C/META-INF/services/net.weltevo.runtime.entry.UriEntry"
