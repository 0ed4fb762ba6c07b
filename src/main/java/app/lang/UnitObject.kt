package app.lang

typealias UnitObject = lang.UnitObject
