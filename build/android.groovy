// The Android part of the build, run by gmavenplus in generate-sources:
// 1. resolves the libraries named in the pom's android.libs / android.testLibs with their
//    dependencies (packaging from each POM, highest version wins, a group's own
//    dependencyManagement aligns its artifacts), unpacks the AARs and puts their jars on the
//    class paths;
// 2. rewrites the libraries' res/ for Debian's aapt (v1), runs aapt for R and the resources APK,
//    compiles the R classes, merges the libraries' manifests into the app's;
// 3. writes Robolectric's test_config.properties;
// 4. compiles src/main/java (less the sources an android.excludedSources property lists, if
//    any), and stubs/src/main/java.
import groovy.xml.XmlParser
import groovy.xml.XmlSlurper
import groovy.xml.XmlUtil
import java.nio.file.Files
import java.util.zip.ZipFile
import javax.tools.ToolProvider
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.artifact.versioning.ComparableVersion
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest

def system = session.container.lookup(RepositorySystem)
def repoSession = session.repositorySession
def repos = project.remoteProjectRepositories
def base = project.basedir
def out = new File(project.build.directory, 'android')
out.mkdirs()
def words = { String s -> (s ?: '').split(/\s+/).findAll { it } }
def appPackage = project.properties['android.package']

// ---- 1. resolution -------------------------------------------------------------------------
def skip = words(project.properties['android.skip']) as Set
def versions = [:], constraints = [:], scopes = [:]
def newer = { a, b -> a == null ? b : b == null ? a : new ComparableVersion(a) >= new ComparableVersion(b) ? a : b }
def plain = { String v -> v.replaceAll(/[\[\]()]/, '').split(',').find { it.trim() }?.trim() }
def queue = new ArrayDeque()
def want = { String ga, String v, String scope ->
    if (skip.contains(ga)) return
    def nv = newer(newer(versions[ga], v), constraints[ga])
    if (nv != versions[ga]) { versions[ga] = nv; queue << ga }
    if (scopes[ga] == null || scope == 'compile') scopes[ga] = scope
}
def aether = { g, a, ext, v, cls = '' -> new org.eclipse.aether.artifact.DefaultArtifact(g, a, cls, ext, v) }
def fetch = { art -> system.resolveArtifact(repoSession, new ArtifactRequest(art, repos, null)).artifact.file }
def walk = { String scope ->
    while (queue) {
        def ga = queue.poll()
        def (g, a) = ga.split(':')
        def res = system.readArtifactDescriptor(repoSession,
                new ArtifactDescriptorRequest(aether(g, a, 'pom', versions[ga]), repos, null))
        res.managedDependencies.each { d ->
            def k = "${d.artifact.groupId}:${d.artifact.artifactId}".toString()
            if (d.artifact.groupId != g || !d.artifact.version) return
            def nc = newer(constraints[k], plain(d.artifact.version))
            if (nc != constraints[k]) { constraints[k] = nc; if (versions[k]) want(k, nc, scopes[k]) }
        }
        res.dependencies.each { d ->
            if (d.optional || !(d.scope in ['compile', 'runtime', ''])) return
            want("${d.artifact.groupId}:${d.artifact.artifactId}".toString(), plain(d.artifact.version), scope)
        }
    }
}
['compile': 'android.libs', 'test': 'android.testLibs'].each { scope, key ->
    words(project.properties[key]).each { c -> def p = c.split(':'); want("${p[0]}:${p[1]}".toString(), p[2], scope) }
    walk(scope)
}
def present = project.artifacts.collect { "${it.groupId}:${it.artifactId}".toString() } as Set
def aarDir = new File(out, 'aar')
def libs = []   // [dir, packageName, scope] of unpacked AARs
def added = []
def handler = new DefaultArtifactHandler('jar')
def addJar = { g, a, v, scope, File f, cls = null ->
    handler.addedToClasspath = true
    def art = new DefaultArtifact(g, a, v, scope, 'jar', cls, handler)
    art.file = f
    added << art
}
versions.sort().each { ga, v ->
    if (present.contains(ga)) return
    def (g, a) = ga.split(':')
    def pom = fetch(aether(g, a, 'pom', v))
    def packaging = new XmlSlurper().parse(pom).packaging.text() ?: 'jar'
    if (packaging == 'pom') return
    if (packaging != 'aar') { addJar(g, a, v, scopes[ga], fetch(aether(g, a, 'jar', v))); return }
    def dir = new File(aarDir, "$g-$a-$v")
    if (!new File(dir, 'AndroidManifest.xml').exists()) {
        def zip = new ZipFile(fetch(aether(g, a, 'aar', v)))
        zip.entries().findAll { !it.directory }.each { e ->
            def f = new File(dir, e.name); f.parentFile.mkdirs()
            f.withOutputStream { os -> os << zip.getInputStream(e) }
        }
        zip.close()
    }
    if (new File(dir, 'classes.jar').exists()) addJar(g, a, v, scopes[ga], new File(dir, 'classes.jar'))
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each {
        addJar(g, a, v, scopes[ga], it, it.name - '.jar')
    }
    libs << [dir, new XmlSlurper().parse(new File(dir, 'AndroidManifest.xml')).@package.text(), scopes[ga]]
}

// ---- 2. resources ----------------------------------------------------------------------------
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def resDir = new File(base, 'src/main/res')
def assetsDir = new File(base, 'src/main/assets')
def newest
newest = { File f -> !f.exists() ? 0L : !f.directory ? f.lastModified() : ([f.lastModified()] + f.listFiles().collect { newest(it) }).max() }
def stampFile = new File(out, 'stamp')
def stamp = "${libs.collect { it[0].name }.sort()}|${newest(resDir)}|${newest(assetsDir)}|${manifest.lastModified()}|${new File(base, 'build/android.groovy').lastModified()}".toString()
def rClasses = new File(out, 'r-classes')
def apk = new File(out, 'resources.ap_')
def merged = new File(out, 'AndroidManifest.xml')
if (!stampFile.exists() || stampFile.text != stamp) {
    // aapt v1 reads neither the newer resource syntax nor attributes past its framework (API 29).
    def resOut = new File(out, 'res'); resOut.deleteDir()
    def resDirs = []
    libs.each { dir, pkg, scope ->
        def src = new File(dir, 'res')
        if (!src.exists()) return
        def dst = new File(resOut, dir.name)
        def macros = [:], fractions = []
        src.eachFileRecurse { f ->
            if (!f.name.endsWith('.xml')) return
            (f.text =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { m, n, v -> macros[n] = v }
            (f.text =~ /<dimen name="([^"]+)">-?[\d.]+%<\/dimen>/).each { m, n -> fractions << n }
        }
        src.eachDir { folder ->
            def api = (folder.name =~ /-v(\d+)/)
            if (api.find() && api.group(1).toInteger() >= 30) return
            folder.eachFile { f ->
                def t = new File(dst, "${folder.name}/${f.name}"); t.parentFile.mkdirs()
                if (!f.name.endsWith('.xml')) { Files.copy(f.toPath(), t.toPath()); return }
                def x = f.text
                x = x.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                x = x.replaceAll(/<macro name="[^"]+">[^<]*<\/macro>/, '')
                macros.each { n, v -> x = x.replace("@macro/$n", v) }
                x = x.replaceAll(/<attr format="[^"]*" (name="android:[^"]+")/, '<attr $1')
                x = x.replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
                x = x.replaceAll(/<dimen name="([^"]+)">(-?[\d.]+%)<\/dimen>/, '<fraction name="$1">$2</fraction>')
                fractions.each { n -> x = x.replace("@dimen/$n<", "@fraction/$n<") }
                x = x.replaceAll(/"@id\//, '"@+id/')
                x = x.replace('android:lStar', 'lStar')
                t.text = x
            }
        }
        if (new File(dst, 'values').exists() || dst.exists()) {
            new File(dst, 'values').mkdirs()
            new File(dst, 'values/lstar.xml').text = '<resources><attr name="lStar" format="float"/></resources>'
        }
        resDirs << dst
    }
    // A minimal manifest merge: the libraries' application components, meta-data and
    // permissions go into the app's manifest, so that their components
    // reach the resources APK, whose manifest Robolectric's package manager reads.
    def app = manifest.text
    def permissions = new StringBuilder()
    def components = [:]   // "tag|android:name" -> node; one element per name, meta-data joined
    libs.findAll { it[2] == 'compile' }.each { dir, pkg, scope ->
        def lib = new File(dir, 'AndroidManifest.xml').text.replaceAll(/(?s)<!--.*?-->/, '')
        (lib =~ /(?s)<(uses-permission|permission)\b[^>]*\/>/).each { permissions << it[0] << '\n' }
        new XmlParser(false, false).parseText(lib).application.each { appNode ->
            appNode.children().findAll { it instanceof Node }.each { c ->
                def key = "${c.name()}|${c.attribute('android:name')}".toString()
                def old = components[key]
                if (old == null) { components[key] = c; return }
                c.children().findAll { it instanceof Node && !old.children().any { o -> o instanceof Node && o.attribute('android:name') == it.attribute('android:name') } }
                        .each { old.append(it) }
            }
        }
    }
    def ser
    ser = { n ->
        if (!(n instanceof Node)) return XmlUtil.escapeXml(n.toString())
        "<${n.name()}" + n.attributes().collect { k, v -> " $k=\"${XmlUtil.escapeXml(v.toString())}\"" }.join('') +
                (n.children() ? '>' + n.children().collect { ser(it) }.join('') + "</${n.name()}>" : '/>')
    }
    def libText = (permissions.toString() + '\u0000' + components.values().collect { ser(it) }.join('\n'))
            .replace('${applicationId}', appPackage)
            .replaceAll(/\s+tools:[\w]+="[^"]*"/, '')
    def (perms, comps) = libText.split('\u0000', -1)
    app = app.replaceFirst(/(<application[^>]*?)\/>/, '$1></application>')
    app = app.replaceFirst(/(<application[^>]*>)/, { m -> perms + m[0] + '\n' + comps })
    merged.text = app
    def rSrc = new File(out, 'r'); rSrc.deleteDir(); rSrc.mkdirs()
    def packages = libs.collect { it[1] }.findAll { it && it != appPackage }.unique()
    def cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-m',
               '-J', rSrc.path, '-M', merged.path,
               '-I', '/usr/share/android-framework-res/framework-res.apk', '-F', apk.path]
    if (resDir.exists()) cmd += ['-S', resDir.path]
    resDirs.each { cmd += ['-S', it.path] }
    if (assetsDir.exists()) cmd += ['-A', assetsDir.path]
    if (packages) cmd += ['--extra-packages', packages.join(':')]
    def proc = cmd.execute()
    def err = new StringBuffer(); proc.consumeProcessOutput(err, err)
    if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n$err")
    // Drop aapt's javadoc, and alias the renamed lStar attribute under the name core reads.
    def javaFiles = []
    rSrc.eachFileRecurse { f ->
        if (!f.name.endsWith('.java')) return
        def lines = []
        f.text.replaceAll(/(?s)\/\*.*?\*\//, '').eachLine { l ->
            if (!l.trim() || l.trim().startsWith('//')) return
            lines << l
            def m = l =~ /public static final int (\w+)_lStar\s*=\s*(\w+);/
            if (m.find()) lines << "public static final int ${m.group(1)}_android_lStar=${m.group(2)};"
        }
        f.text = lines.join('\n')
        javaFiles << f
    }
    rClasses.deleteDir(); rClasses.mkdirs()
    def javac = ToolProvider.systemJavaCompiler
    def fm = javac.getStandardFileManager(null, null, null)
    def ok = javac.getTask(null, fm, null, ['-d', rClasses.path, '-nowarn', '--release', '17'], null,
            fm.getJavaFileObjectsFromFiles(javaFiles)).call()
    if (!ok) throw new RuntimeException('javac failed on R classes')

    stampFile.text = stamp
}
addJar('android', 'r', '1', 'compile', rClasses)

// ---- 3. Robolectric --------------------------------------------------------------------------
def testConfig = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
testConfig.parentFile.mkdirs()
testConfig.text = """android_merged_manifest=${merged.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${appPackage}
"""

def artifacts = new LinkedHashSet(project.artifacts)
artifacts.addAll(added)
project.resolvedArtifacts = artifacts

// ---- 4. sources ----------------------------------------------------------------------------
def excluded = words(project.properties['android.excludedSources']) as Set
def srcMain = new File(base, 'src/main/java')
def linked = new File(out, 'src'); linked.deleteDir()
srcMain.eachFileRecurse { f ->
    if (f.directory) return
    def rel = srcMain.toPath().relativize(f.toPath()).toString()
    if (excluded.any { rel == it || rel.startsWith(it + '/') }) return
    def l = new File(linked, rel); l.parentFile.mkdirs()
    Files.createSymbolicLink(l.toPath(), f.toPath().toAbsolutePath())
}
project.compileSourceRoots.remove(srcMain.path)
project.compileSourceRoots.remove(srcMain.absolutePath)
project.addCompileSourceRoot(linked.path)
def stubs = new File(base, 'stubs/src/main/java')
if (stubs.exists()) project.addCompileSourceRoot(stubs.path)
log.info("android: ${added.size()} library jars, ${libs.size()} AARs, ${excluded.size()} excluded sources")
