#!/usr/bin/env python3
# Rewrites what Debian's aapt (aapt1) can't read in an unpacked AAR's res/: <macro> values are put
# where @macro/ names them, folders for API 30 and up are dropped, and android: attributes redefined with a format in a styleable lose it.
import os,re,shutil,sys
res=sys.argv[1]
for d in os.listdir(res):  # the framework here is API 29: newer qualified folders name attributes it lacks
    if re.search(r'-v(3\d)\b',d): shutil.rmtree(os.path.join(res,d))
files=[os.path.join(r,f) for r,_,fs in os.walk(res) for f in fs if f.endswith('.xml')]
macros={}
for f in files:
    for n,v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>',open(f,encoding='utf-8').read()): macros[n]=v
for f in files:
    s=o=open(f,encoding='utf-8').read()
    s=re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>','',s)
    for _ in range(3): s=re.sub(r'@macro/([\w.]+)',lambda m:macros.get(m.group(1),m.group(0)),s)
    s=re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>',r'<attr name="\1"/>',s)
    s=re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',r'<item name="\1" type="dimen" format="fraction">\2</item>',s)
    if '/layout' in f: s=s.replace('"@id/','"@+id/')  # forward references to ids
    if s!=o: open(f,'w',encoding='utf-8').write(s)
