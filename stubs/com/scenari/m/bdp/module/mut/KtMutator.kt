// Stand-in for the host's mutator that runs an IMutatorKt; the mutators only hand it on to mutateStream.
package com.scenari.m.bdp.module.mut

class KtMutator
