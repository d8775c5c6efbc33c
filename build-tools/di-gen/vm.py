from model import *
VMBASES = {'androidx.lifecycle.ViewModel','androidx.lifecycle.AndroidViewModel'}
def is_vm(fq):
    return bool(all_supers(fq) & VMBASES) or any(s in VMBASES for s in all_supers(fq))
def view_models():
    out = []
    for fq, c in BY_FQ.items():
        if c['kind'] != 'class' or 'abstract' in c['mods']: continue
        if is_vm(fq): out.append(fq)
    return sorted(out)
if __name__ == '__main__':
    import collections
    types = collections.Counter()
    vms = view_models()
    for v in vms:
        c = BY_FQ[v]
        ps = c['ctor'] or []
        print(v.replace('com.pelnorel.android.',''), c['anns'], len(ps))
        for p in ps:
            t = resolve(p['type'], c); types[t]+=1
            print('    %s: %s %s' % (p['name'], t, p['anns'] or ''))
    print(len(vms))
    for t,n in types.most_common(): print(n,t)
