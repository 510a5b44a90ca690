#!/usr/bin/env python3
# Maven Central serves the Android libraries as AARs whose POMs name their AAR dependencies as jars and
# pin exact version ranges; this writes the whole graph into pom.xml as one flat list instead.
# Flattens the Android (AAR) dependency graph: newest version of each module wins, as Gradle does.
import os,re,subprocess,sys,xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor
M=os.path.expanduser('~/.m2/repository')
def path(g,a,v,ext): return f"{M}/{g.replace('.','/')}/{a}/{v}/{a}-{v}.{ext}"
def fetch(g,a,v,ext):
    p=path(g,a,v,ext)
    if os.path.exists(p): return True
    if os.path.exists(p+'.missing'): return False
    r=subprocess.run(['mvn','-q','-U','dependency:get',f'-Dartifact={g}:{a}:{v}:{ext}','-Dtransitive=false'],capture_output=True)
    if r.returncode: open(p+'.missing','w').close() if os.path.isdir(os.path.dirname(p)) else None
    return r.returncode==0
def vkey(v): return [(0,int(x)) if x.isdigit() else (-1,x) for x in re.split(r'[.-]',v)]
ns='{http://maven.apache.org/POM/4.0.0}'
def pom(g,a,v):
    if not fetch(g,a,v,'pom'):
        sys.stderr.write(f'missing {g}:{a}:{v}\n'); return 'missing',[]
    t=ET.parse(path(g,a,v,'pom')).getroot()
    props={'project.version':v}
    par=t.find(ns+'parent')
    if par is not None: props['project.parent.version']=par.findtext(ns+'version')
    pr=t.find(ns+'properties')
    if pr is not None:
        for c in pr: props[c.tag.replace(ns,'')]=c.text or ''
    def sub(s): return re.sub(r'\$\{([^}]+)\}',lambda m:props.get(m.group(1),m.group(0)),s or '')
    pk=t.findtext(ns+'packaging') or 'jar'
    deps=[]
    ds=t.find(ns+'dependencies')
    if ds is not None:
        for d in ds:
            sc=d.findtext(ns+'scope') or 'compile'
            if sc not in ('compile','runtime') or d.findtext(ns+'optional')=='true': continue
            dv=sub(d.findtext(ns+'version')).strip('[]').split(',')[0]
            deps.append((d.findtext(ns+'groupId'),d.findtext(ns+'artifactId'),dv))
    return pk,deps
def resolve(roots,skip):
    best={}; 
    changed=True
    for g,a,v in roots: best[(g,a)]=v
    seen=set()
    while changed:
        changed=False
        todo=[(g,a,v) for (g,a),v in best.items() if (g,a,v) not in seen]
        with ThreadPoolExecutor(8) as ex: res=list(ex.map(lambda k:(k,pom(*k)),todo))
        for k,(pk,deps) in res:
            seen.add(k)
            if best.get(k[:2])!=k[2]: continue
            for g,a,v in deps:
                if (g,a) in skip or not v: continue
                if (g,a) not in best or vkey(v)>vkey(best[(g,a)]): best[(g,a)]=v; changed=True
    # drop stale; types
    out=[]
    def typ(k):
        g,a=k; v=best[k]; pk,_=pom(g,a,v)
        if pk=='aar' and fetch(g,a,v,'aar'): return 'aar'
        if pk in('jar','bundle','aar') and fetch(g,a,v,'jar'): return 'jar'
        return None
    with ThreadPoolExecutor(8) as ex: types=list(ex.map(typ,sorted(best)))
    for k,t in zip(sorted(best),types):
        if t: out.append((k[0],k[1],best[k],t))
    return out
if __name__=='__main__':
    # Usage: python3 build/flatten.py  (reads build/roots.txt, rewrites the flattened block of pom.xml)
    roots=[tuple(l.split(':')) for l in open('build/roots.txt').read().split() if l and not l.startswith('#')]
    ex='<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
    lines=[f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
           +(f'<type>{t}</type>' if t!='jar' else '')+f'{ex}</dependency>' for g,a,v,t in resolve(roots,set())]
    s=open('pom.xml').read()
    b,e='<!-- flattened: build/flatten.py -->','<!-- /flattened -->'
    s=s[:s.index(b)+len(b)]+'\n'+'\n'.join(lines)+'\n    '+s[s.index(e):]
    open('pom.xml','w').write(s)
