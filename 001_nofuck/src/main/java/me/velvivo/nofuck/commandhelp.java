package me.velvivo.nofuck;

public class commandhelp {

}
