// Stand-in for the host's workspace: the mutators only hand it on, so nothing of it is called.
package com.scenari.m.bdp.item

interface IHWorkspace
