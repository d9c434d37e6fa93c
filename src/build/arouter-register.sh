#!/bin/bash
# What ARouter's register plugin does in an Android build: find the route group tables that the build compiled and
# hand them to the router at start. Here they are listed for java.util.ServiceLoader; router.RouterHolder.init reads
# the list (the JVM has no dex for ARouter to scan). usage: arouter-register.sh <target/classes>
C=$1; mkdir -p "$C/META-INF/services"
ls "$C/com/alibaba/android/arouter/routes" | grep -E '^ARouter\$\$Group\$\$[^$]+\.class$' | sed 's/\.class$//; s/^/com.alibaba.android.arouter.routes./' \
  > "$C/META-INF/services/com.alibaba.android.arouter.facade.template.IRouteGroup"
